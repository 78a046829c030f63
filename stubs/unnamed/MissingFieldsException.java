// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Another name of the missing-content failure; see UninitializedProtoException. */
public class MissingFieldsException extends ProtoWrapperException {
    MissingFieldsException(ProtoMessage message) {
        super(message);
    }
}
