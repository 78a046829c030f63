// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * The message builder. It holds a message (read as instance, message or b) that is copied before the
 * first change after the builder was made from a message or built, so a built message never changes.
 * The other builder names extend this class in one line: esk, BaseBuilder, ProtoBuilder, MessageStub,
 * ExtensionHolder, MessageStubShort, Builder, crl, fbl, ewe, MessageBuilder, ByteStringHolder,
 * AllowlistConfigBuilder, DynamicMessageBuilder. A builder passes as its class and every name above
 * it; the message classes create one of the last four.
 */
public abstract class GeneratedBuilder {
    ProtoMessage defaultInstance;
    public ProtoMessage instance;
    public ProtoMessage message;
    public ProtoMessage b;

    /** Binds a builder made by a message's operation 5 to the message type. */
    final void init(ProtoMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        setInstance(defaultInstance.newMutableInstance());
    }

    private void setInstance(ProtoMessage instance) {
        this.instance = instance;
        this.message = instance;
        this.b = instance;
    }

    /** Replaces the held message by a mutable copy of it. */
    public final void copyOnWrite() {
        ProtoMessage copy = defaultInstance.newMutableInstance();
        MessageSchema.of(copy.getClass()).merge(copy, instance);
        setInstance(copy);
    }

    public final void makeMutable() {
        copyOnWrite();
    }

    public final void ensureMutable() {
        copyOnWrite();
    }

    public final void makeMutableCopy() {
        copyOnWrite();
    }

    public final void t() {
        copyOnWrite();
    }

    private void ensureWritable() {
        if (!instance.isMutable()) {
            copyOnWrite();
        }
    }

    public final <M extends ProtoMessage> M buildPartial() {
        if (instance.isMutable()) {
            instance.makeImmutable();
        }
        return (M) instance;
    }

    public final <M extends ProtoMessage> M build() {
        ProtoMessage result = buildPartial();
        if (!result.isInitialized()) {
            throw new eus(result);
        }
        return (M) result;
    }

    public final <M extends ProtoMessage> M q() {
        return build();
    }

    /** Merges other into the held message: set values replace, lists and maps are appended to. */
    public final <B extends GeneratedBuilder> B mergeFrom(ProtoMessage other) {
        if (defaultInstance == null) {
            init(other.getDefaultInstanceForType());
        }
        if (other != defaultInstance) {
            ensureWritable();
            MessageSchema.of(instance.getClass()).merge(instance, other);
        }
        return (B) this;
    }

    public final <B extends GeneratedBuilder> B v(ProtoMessage other) {
        return mergeFrom(other);
    }

    public final <B extends GeneratedBuilder> B copyFrom(ProtoMessage other) {
        return mergeFrom(other);
    }

    public final <B extends GeneratedBuilder> B mergeFrom(byte[] bytes, Object registry) throws eta {
        return mergeFrom(CodedInputStream.newInstance(bytes, 0, bytes.length), registry);
    }

    public final <B extends GeneratedBuilder> B mergeFromBytes(byte[] bytes, Object registry) throws eta {
        return mergeFrom(bytes, registry);
    }

    private <B extends GeneratedBuilder> B mergeFrom(CodedInputStream input, Object registry) throws eta {
        ensureWritable();
        MessageSchema.of(instance.getClass()).mergeFrom(instance, input);
        return (B) this;
    }

    /** Sets an extension of the held (extendable) message. */
    public final <B extends GeneratedBuilder> B setExtension(ExtensionField extension, Object value) {
        ensureWritable();
        ((ExtendableProto) instance).putExtension(extension, value);
        return (B) this;
    }

    public final <B extends GeneratedBuilder> B y(ExtensionField extension, Object value) {
        return setExtension(extension, value);
    }

    // The setters that single message types need (on the builder names their callers use) change
    // one field of the held message, named here, so the builder classes name no message class.

    private Field field(String name) {
        try {
            Field field = instance.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private Object read(Field field) {
        try {
            return field.get(instance);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void write(Field field, Object value) {
        try {
            field.set(instance, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The named list field of the held message, made changeable. */
    private List<Object> list(String name) {
        ensureWritable();
        Field field = field(name);
        ProtoList list = (ProtoList) read(field);
        if (list == null) {
            list = ProtoList.EMPTY;
        }
        if (!list.isModifiable()) {
            list = ProtoMessage.mutableCopy(list);
            write(field, list);
        }
        return list;
    }

    /** The named map field of the held message, made changeable. */
    private Map<Object, Object> map(String name) {
        ensureWritable();
        Field field = field(name);
        ProtoReference map = (ProtoReference) read(field);
        if (map == null) {
            map = ProtoReference.EMPTY;
        }
        if (!map.mutable) {
            map = map.mutableCopy();
            write(field, map);
        }
        return map;
    }

    /** Sets the stable flag of an engine config. */
    public final <B extends GeneratedBuilder> B setStable(boolean stable) {
        ensureWritable();
        write(field("stable"), stable);
        return (B) this;
    }

    final <B extends GeneratedBuilder> B addTo(String name, Object value) {
        value.getClass();
        list(name).add(value);
        return (B) this;
    }

    final <B extends GeneratedBuilder> B addAllTo(String name, Iterable<?> values) {
        eqw.j(values, list(name));
        return (B) this;
    }

    final <B extends GeneratedBuilder> B setIn(String name, int index, Object value) {
        value.getClass();
        list(name).set(index, value);
        return (B) this;
    }

    final <B extends GeneratedBuilder> B putIn(String name, Object key, Object value) {
        key.getClass();
        value.getClass();
        map(name).put(key, value);
        return (B) this;
    }

    final <B extends GeneratedBuilder> B removeFrom(String name, Object key) {
        key.getClass();
        map(name).remove(key);
        return (B) this;
    }
}
