package unnamed;

/**
 * Ordinal order matters because ClientUtils.toProtoMode maps by ordinal.
 */
public enum ExecutionMode {
    UNSPECIFIED,
    JNI,
    PKVM;

    static {
        StdlibUtils.enumEntries(values());
    }
}
