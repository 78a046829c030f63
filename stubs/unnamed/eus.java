// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Another name of the missing-content failure, the one the runtime throws. */
public final class eus extends MissingFieldsException {
    eus(ProtoMessage message) {
        super(message);
    }
}
