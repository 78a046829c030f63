// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of every generated message. The other names extend it in one line: LiteMessage,
 * AbstractProtoMessage, MessageBase, GeneratedMessageLite, GeneratedMessage, esp, and for messages
 * with extensions ExtendableProto, ExtendableMessage, esn. A message answers the runtime through
 * dynamicMethod by operation: 1 memoized isInitialized byte, 2 set it, 3 message info, 4 new mutable
 * instance, 5 new builder, 6 default instance, 7 parser. Its wire form is worked out by MessageSchema
 * from the fields the class declares.
 */
public abstract class ProtoMessage implements SerializableMessage {
    private static final Map<Class<?>, ProtoMessage> defaultInstances = new ConcurrentHashMap<>();

    public int memoizedHashCode;
    private boolean mutable = true;

    // The message classes override one of these three names; each forwards to the next, so the
    // overridden one answers whichever name is called.
    public Object dynamicMethod(int operation, Object arg) {
        return dispatch(operation, arg);
    }

    public Object dispatch(int operation, Object arg) {
        return a(operation, arg);
    }

    public Object a(int operation, Object arg) {
        return dynamicMethod(operation, arg);
    }

    public final Object dynamicCall(int operation, Object arg) {
        return dynamicMethod(operation, arg);
    }

    public final Object newBuilderForType(int operation, Object arg) {
        return dynamicMethod(operation, arg);
    }

    public static void registerDefaultInstance(Class<?> type, ProtoMessage instance) {
        instance.markImmutable();
        defaultInstances.put(type, instance);
    }

    public static void x(Class<?> type, ProtoMessage instance) {
        registerDefaultInstance(type, instance);
    }

    static ProtoMessage getDefaultInstance(Class<?> type) {
        ProtoMessage instance = defaultInstances.get(type);
        if (instance == null) {
            try {
                // The class registers its default instance when it is initialized.
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            instance = defaultInstances.get(type);
            // This stub fails when class initialization registered nothing, unlike protobuf-lite,
            // which then allocates an instance, asks it for its default instance and caches that.
            if (instance == null) {
                throw new IllegalStateException("No default instance for " + type.getName());
            }
        }
        return instance;
    }

    public final boolean isMutable() {
        return mutable;
    }

    public final boolean z() {
        return mutable;
    }

    final void markImmutable() {
        mutable = false;
    }

    public final void makeImmutable() {
        MessageSchema.of(getClass()).makeImmutable(this);
    }

    public final <M extends ProtoMessage> M getDefaultInstanceForType() {
        return (M) getDefaultInstance(getClass());
    }

    public final <M extends ProtoMessage> M newMutableInstance() {
        return (M) dynamicMethod(4, null);
    }

    public final <M extends ProtoMessage> M n() {
        return newMutableInstance();
    }

    public final <P extends MessageParser> P getParserForType() {
        return (P) dynamicMethod(7, null);
    }

    public final <B extends GeneratedBuilder> B newBuilder() {
        GeneratedBuilder builder = (GeneratedBuilder) dynamicMethod(5, null);
        builder.init(getDefaultInstanceForType());
        return (B) builder;
    }

    public final <B extends GeneratedBuilder> B createBuilder() {
        return newBuilder();
    }

    public final <B extends GeneratedBuilder> B l() {
        return newBuilder();
    }

    public final <B extends GeneratedBuilder> B toBuilder() {
        return toBuilder(this);
    }

    /** A builder of this message's type that starts as a copy of prototype. */
    public final <B extends GeneratedBuilder> B toBuilder(ProtoMessage prototype) {
        GeneratedBuilder builder = newBuilder();
        return (B) builder.mergeFrom(prototype);
    }

    public final <B extends GeneratedBuilder> B createBuilder(ProtoMessage prototype) {
        return toBuilder(prototype);
    }

    public final <B extends GeneratedBuilder> B newBuilderFrom(ProtoMessage prototype) {
        return toBuilder(prototype);
    }

    public final <B extends GeneratedBuilder> B m(ProtoMessage prototype) {
        return toBuilder(prototype);
    }

    public final boolean isInitialized() {
        byte memoized = (Byte) dynamicMethod(1, null);
        if (memoized == 1) {
            return true;
        }
        if (memoized == 0) {
            return false;
        }
        boolean initialized = MessageSchema.of(getClass()).isInitialized(this);
        dynamicMethod(2, initialized ? this : null);
        return initialized;
    }

    public final int getSerializedSize() {
        // Serializes the whole message on every call just to count its bytes, unlike
        // protobuf-lite, which works the size out from the schema without writing anything and
        // memoizes it for immutable messages.
        return toByteArray().length;
    }

    public final byte[] toByteArray() {
        CodedOutput output = new CodedOutput();
        MessageSchema.of(getClass()).writeTo(this, output);
        return output.toByteArray();
    }

    public final byte[] toBytes() {
        return toByteArray();
    }

    public final ByteSequence toByteString() {
        return new ArrayByteString(toByteArray());
    }

    @Override
    public final void writeTo(OutputStream output) throws IOException {
        output.write(toByteArray());
    }

    public final void writeTo(CodedOutput output) throws IOException {
        byte[] bytes = toByteArray();
        output.write(bytes, 0, bytes.length);
    }

    public final int computeHashCode() {
        return MessageSchema.of(getClass()).hashCode(this);
    }

    @Override
    public int hashCode() {
        if (mutable) {
            return computeHashCode();
        }
        if (memoizedHashCode == 0) {
            memoizedHashCode = computeHashCode();
        }
        return memoizedHashCode;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other != null && other.getClass() == getClass()
                && MessageSchema.of(getClass()).equals(this, (ProtoMessage) other));
    }

    @Override
    public String toString() {
        return MessageSchema.of(getClass()).toString(this);
    }

    /** Throws InvalidProtoException when message lacks required content. */
    public static <M extends ProtoMessage> M checkInitialized(M message) throws eta {
        if (message != null && !message.isInitialized()) {
            throw new eus(message).asInvalidProtoException();
        }
        return message;
    }

    public static <M extends ProtoMessage> M checkMessageInitialized(M message) throws eta {
        return checkInitialized(message);
    }

    public static <M extends ProtoMessage> M A(M message) throws eta {
        return checkInitialized(message);
    }

    public static <M extends ProtoMessage> M parsePartialFrom(M defaultInstance, byte[] bytes, int offset, int length, Object registry) throws eta {
        return parsePartialFrom(defaultInstance, CodedInputStream.newInstance(bytes, offset, length), registry);
    }

    static <M extends ProtoMessage> M parsePartialFrom(M defaultInstance, CodedInputStream input, Object registry) throws eta {
        M message = defaultInstance.newMutableInstance();
        MessageSchema schema = MessageSchema.of(message.getClass());
        // The registry argument is dropped here, unlike protobuf-lite, which hands it to the
        // schema's merge so that extension fields can be read.
        schema.mergeFrom(message, input);
        schema.makeImmutable(message);
        return message;
    }

    public static <M extends ProtoMessage> M parseFrom(M defaultInstance, byte[] bytes, int offset, int length, Object registry) throws eta {
        return checkInitialized(parsePartialFrom(defaultInstance, bytes, offset, length, registry));
    }

    public static <M extends ProtoMessage> M parseFrom(M defaultInstance, byte[] bytes) throws eta {
        return parseFrom(defaultInstance, bytes, 0, bytes.length, null);
    }

    /** A changeable copy of list with room to grow. */
    public static <L extends ProtoList> L mutableCopy(L list) {
        return (L) list.mutableCopyWithCapacity(list.isEmpty() ? 10 : list.size() * 2);
    }

    public static <L extends ProtoList> L q(L list) {
        return mutableCopy(list);
    }

    public static <L extends ProtoList> L copyList(L list) {
        return mutableCopy(list);
    }

    public static ExtensionField newSingularExtension(ProtoMessage containingDefault, Object defaultValue, ProtoMessage messageDefault, int number, MessageType type, Class<?> valueType) {
        // valueType is ignored in this stub, unlike protobuf-lite, whose singular-extension
        // factory keeps the value's class as the extension's singular type and also takes an enum
        // value map.
        return new etn(containingDefault, defaultValue, messageDefault, number, type);
    }
}
