package unnamed;

/** The code of a client error. */
public enum ErrorCode {
    UNKNOWN(0),
    INITIALIZATION_IN_PROGRESS(1);

    public final int number;

    ErrorCode(int number) {
        this.number = number;
    }
}
