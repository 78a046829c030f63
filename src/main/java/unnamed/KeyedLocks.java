package unnamed;

/** Per-key locks; timeoutMillis is null when acquiring waits without limit. */
public final class KeyedLocks {
    public static final Long timeoutMillis = null;

    private KeyedLocks() {
    }
}
