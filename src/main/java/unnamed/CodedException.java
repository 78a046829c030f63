package unnamed;

/** A failure that carries a canonical status code (0 to 16). */
public class CodedException extends Exception {
    public final Status status;

    public CodedException(Status status, String message, Throwable cause) {
        super(message, cause);
        this.status = status;
    }

    public static final class Status {
        public final int code;

        public Status(int code) {
            this.code = code;
        }
    }
}
