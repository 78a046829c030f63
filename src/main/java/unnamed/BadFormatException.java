package unnamed;

/** A serialized shared file key that cannot be read back. */
public final class BadFormatException extends IllegalArgumentException {
    public BadFormatException(String message) {
        super(message);
    }

    public BadFormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
