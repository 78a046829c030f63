package unnamed;

/** Why the speech recognizer is stopped. */
public enum StopType {
    STOP_TYPE_TIMEOUT
}
