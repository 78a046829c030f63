package unnamed;

/**
 * A message that lacks required content (also named ProtoWrapperException, MissingFieldsException
 * and eus; the runtime throws eus). The parse steps turn it into an InvalidProtoException.
 */
public class UninitializedProtoException extends RuntimeException {
    UninitializedProtoException(ProtoMessage message) {
        super("Message was missing required fields.");
    }

    public final InvalidProtoException asInvalidProtoException() {
        return new eta(getMessage());
    }

    public final InvalidProtoException toInvalidProtoException() {
        return asInvalidProtoException();
    }

    public final InvalidProtoException asParseException() {
        return asInvalidProtoException();
    }

    public final InvalidProtoException toInvalidProto() {
        return asInvalidProtoException();
    }

    public final InvalidProtoException unwrap() {
        return asInvalidProtoException();
    }

    public final InvalidProtoException a() {
        return asInvalidProtoException();
    }
}
