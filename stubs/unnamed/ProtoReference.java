// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The map a map field holds; like the lists it is made unchangeable when its message is built.
 * Callers read the flag as mutable, isMutable, modifiable or b. Also named ProtoMap, eto and
 * EmptyByteString; every instance is an EmptyByteString.
 */
public abstract class ProtoReference extends LinkedHashMap<Object, Object> {
    public static final EmptyByteString EMPTY = new EmptyByteString(false);

    public boolean mutable;
    public boolean isMutable;
    public boolean modifiable;
    public boolean b;

    ProtoReference(boolean mutable) {
        setMutable(mutable);
    }

    private void setMutable(boolean value) {
        mutable = value;
        isMutable = value;
        modifiable = value;
        b = value;
    }

    public final void makeImmutable() {
        setMutable(false);
    }

    public final void ensureMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    /** A changeable copy. */
    public final EmptyByteString mutableCopy() {
        EmptyByteString copy = new EmptyByteString(true);
        copy.putAll(this);
        return copy;
    }

    public final EmptyByteString copy() {
        return mutableCopy();
    }

    public final EmptyByteString a() {
        return mutableCopy();
    }

    @Override
    public final Object put(Object key, Object value) {
        ensureMutable();
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map<?, ?> map) {
        ensureMutable();
        super.putAll(map);
    }

    @Override
    public final Object remove(Object key) {
        ensureMutable();
        return super.remove(key);
    }

    @Override
    public final void clear() {
        ensureMutable();
        super.clear();
    }
}
