package unnamed;

/** Why a stored group could not be read. */
public final class StatusCode {
    public static final int GROUP_NOT_FOUND = 1;

    private StatusCode() {
    }
}
