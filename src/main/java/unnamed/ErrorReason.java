package unnamed;

/** The reason of a client error. */
public enum ErrorReason {
    CLASSIFICATION_BEFORE_INITIALIZATION
}
