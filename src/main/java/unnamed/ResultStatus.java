package unnamed;

/** Statuses of a fetch; UNCHANGED keeps the input. */
public final class ResultStatus {
    public static final int UNCHANGED = 1;

    private ResultStatus() {
    }
}
