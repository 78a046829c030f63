// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Names one extension by its field number and value type (also named eso). */
public abstract class ExtensionDescriptor {
    public final int number;
    public final MessageType type;

    ExtensionDescriptor(int number, MessageType type) {
        this.number = number;
        this.type = type;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ExtensionDescriptor && ((ExtensionDescriptor) other).number == number;
    }

    @Override
    public final int hashCode() {
        return number;
    }
}
