// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/**
 * A message that lacks required content (also named ProtoWrapperException, MissingFieldsException
 * and eus; the runtime throws eus). The parse steps turn it into an InvalidProtoException.
 */
public class UninitializedProtoException extends RuntimeException {
    UninitializedProtoException(ProtoMessage message) {
        super("Message was missing required fields.");
    }

    public final eta asInvalidProtoException() {
        return new eta(getMessage());
    }

    public final eta toInvalidProtoException() {
        return asInvalidProtoException();
    }

    public final eta asParseException() {
        return asInvalidProtoException();
    }

    public final eta toInvalidProto() {
        return asInvalidProtoException();
    }

    public final eta unwrap() {
        return asInvalidProtoException();
    }

    public final eta a() {
        return asInvalidProtoException();
    }
}
