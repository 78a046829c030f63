// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The extension values of one message, by extension number (also named esf). */
public abstract class ExtensionValues {
    /**
     * Kept in insertion order here, while the protobuf-lite field set keeps extensions sorted by
     * field number.
     */
    final Map<ExtensionDescriptor, Object> values = new LinkedHashMap<>();
    private boolean immutable;

    public final boolean has(ExtensionDescriptor descriptor) {
        return values.containsKey(descriptor);
    }

    public final boolean hasField(ExtensionDescriptor descriptor) {
        return has(descriptor);
    }

    public final boolean m(ExtensionDescriptor descriptor) {
        return has(descriptor);
    }

    public final Object get(ExtensionDescriptor descriptor) {
        return values.get(descriptor);
    }

    public final Object getField(ExtensionDescriptor descriptor) {
        return get(descriptor);
    }

    public final Object k(ExtensionDescriptor descriptor) {
        return get(descriptor);
    }

    final void put(ExtensionDescriptor descriptor, Object value) {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
        values.put(descriptor, value);
    }

    final boolean isImmutable() {
        return immutable;
    }

    final void makeImmutable() {
        immutable = true;
    }

    final esf copy() {
        esf copy = new esf();
        copy.values.putAll(values);
        return copy;
    }
}
