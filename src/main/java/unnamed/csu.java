package unnamed;

/** Where MDD keeps its metadata while it migrates from shared preferences to the proto store. */
public enum csu {
    UNDEFINED,
    SHARED_PREFERENCES_ONLY,
    PROTOSTORE_ONLY
}
