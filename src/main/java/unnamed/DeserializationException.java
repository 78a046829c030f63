package unnamed;

/** A serialized group key that cannot be parsed. */
public final class DeserializationException extends Exception {
    public DeserializationException(String message, Throwable cause) {
        super(message, cause);
    }
}
