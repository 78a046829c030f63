package unnamed;

/** A serialized group key that cannot be parsed. */
public final class DeserializationException extends InvalidProtoException {
    public DeserializationException(String message, Exception cause) {
        super(message, cause);
    }
}
