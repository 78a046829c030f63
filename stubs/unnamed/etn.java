// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Another name of the singular extension; see ExtensionField. */
public final class etn extends ExtensionField {
    public final Object b;
    public final ExtensionDescriptor c;

    etn(ProtoMessage containingDefault, Object defaultValue, ProtoMessage messageDefault, int number, MessageType type) {
        super(containingDefault, defaultValue, messageDefault, number, type);
        this.b = defaultValue;
        this.c = descriptor;
    }

    public final Object b(Object value) {
        return fromValue(value);
    }
}
