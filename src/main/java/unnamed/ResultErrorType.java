package unnamed;

/**
 * The error type of an inference result atom. Each value is its number plus one; 0 stands for no
 * value.
 */
public final class ResultErrorType {
    public static final int UNSPECIFIED = 1;
    public static final int GENERIC_ERROR = 2;
    public static final int INVALID_ARGUMENT = 3;
    public static final int RESOURCE_EXHAUSTED = 4;
    public static final int INTERNAL = 5;
    public static final int UNAVAILABLE = 6;
    public static final int DATA_LOSS = 7;
    public static final int UNAUTHENTICATED = 8;
    public static final int UNSUPPORTED = 9;

    private ResultErrorType() {
    }
}
