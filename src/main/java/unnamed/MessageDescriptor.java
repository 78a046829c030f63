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

    public final void release() {
        released = true;
    }
}
