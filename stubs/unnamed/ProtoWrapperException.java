// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Another name of the missing-content failure; see UninitializedProtoException. */
public class ProtoWrapperException extends UninitializedProtoException {
    ProtoWrapperException(ProtoMessage message) {
        super(message);
    }
}
