package unnamed;

/**
 * In the dependency graphs: the module that holds the application (value), and the lifecycle of
 * a retained component, which release() ends.
 */
public final class MessageDescriptor {
    public final Object value;
    private boolean released;

    public MessageDescriptor() {
        this.value = null;
    }

    public MessageDescriptor(Object application, byte[] unused) {
        this.value = application;
    }

    /**
     * In a message's object array: the key and value types of a map field's entries. The runtime
     * writes each key and value with its kind (see MessageSchema), so it keeps none of them.
     */
    public MessageDescriptor(MessageType keyType, Object defaultKey, MessageType valueType, Object defaultValue) {
        this.value = null;
    }

    /**
     * The size of one map entry's body in the protobuf wire form, the key as field 1 and the value
     * as field 2. The runtime keeps no entry metadata, so none is read.
     */
    static int computeEntrySize(ExtensionField metadata, Object key, Object value) {
        CodedOutput body = new CodedOutput();
        writeEntryField(body, 1, key);
        writeEntryField(body, 2, value);
        return body.toByteArray().length;
    }

    private static void writeEntryField(CodedOutput body, int number, Object value) {
        if (value instanceof Float) {
            body.writeTag(number, 5);
            body.writeFixed32(Float.floatToRawIntBits((Float) value));
        } else if (value instanceof Double) {
            body.writeTag(number, 1);
            body.writeFixed64(Double.doubleToRawLongBits((Double) value));
        } else if (value instanceof Boolean || value instanceof Number) {
            body.writeTag(number, 0);
            body.writeVarint(value instanceof Boolean ? ((Boolean) value ? 1 : 0) : ((Number) value).longValue());
        } else {
            body.writeTag(number, 2);
            body.writeByteArray(value instanceof String ? ((String) value).getBytes(java.nio.charset.StandardCharsets.UTF_8)
                    : value instanceof ProtoBytes ? ((ProtoBytes) value).toByteArray() : ((ProtoMessage) value).toByteArray());
        }
    }

    public final void release() {
        released = true;
    }
}
