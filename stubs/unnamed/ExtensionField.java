// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/**
 * A singular extension of a message type (also named etn, whose b and c are defaultValue and
 * descriptor).
 */
public abstract class ExtensionField {
    public final ProtoMessage containingDefault;
    public final Object defaultValue;
    public final ProtoMessage messageDefault;
    public final ExtensionDescriptor descriptor;

    ExtensionField(ProtoMessage containingDefault, Object defaultValue, ProtoMessage messageDefault, int number, MessageType type) {
        this.containingDefault = containingDefault;
        this.defaultValue = defaultValue;
        this.messageDefault = messageDefault;
        this.descriptor = new eso(number, type);
    }

    /** The value as read by callers from its stored form; both are the same here. */
    public final Object fromValue(Object value) {
        return value;
    }

    public final Object fromStoredValue(Object value) {
        return value;
    }

    public final Object fromFieldValue(Object value) {
        return value;
    }
}
