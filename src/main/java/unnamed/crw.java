package unnamed;

/** The outcome of validating a downloaded file group. */
public enum crw {
    SUCCESS,
    FAILURE_KEEP_PENDING
}
