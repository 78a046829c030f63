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

    public final void release() {
        released = true;
    }
}
