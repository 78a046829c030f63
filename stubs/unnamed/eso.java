// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Another name of the extension descriptor; see ExtensionDescriptor. */
public final class eso extends ExtensionDescriptor {
    eso(int number, MessageType type) {
        super(number, type);
    }
}
