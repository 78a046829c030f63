package unnamed;

/**
 * The error type of an inference event atom. Each value is its number plus one; 0 stands for no
 * value.
 */
public final class EventErrorType {
    public static final int UNSPECIFIED = 1;
    public static final int CANCELLED = 2;
    public static final int INVALID_ARGUMENT = 3;
    public static final int DEADLINE_EXCEEDED = 4;
    public static final int NOT_FOUND = 5;
    public static final int ALREADY_EXISTS = 6;
    public static final int PERMISSION_DENIED = 7;
    public static final int RESOURCE_EXHAUSTED = 8;
    public static final int FAILED_PRECONDITION = 9;
    public static final int OUT_OF_RANGE = 10;
    public static final int UNIMPLEMENTED = 11;
    public static final int UNAVAILABLE = 12;
    public static final int UNSUPPORTED = 13;

    private EventErrorType() {
    }
}
