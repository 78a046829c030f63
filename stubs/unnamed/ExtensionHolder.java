// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Another name of the message builder; see GeneratedBuilder. */
public abstract class ExtensionHolder extends MessageStub {
}
