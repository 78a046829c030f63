package unnamed;

/** The snapshot with no entries. */
public final class EmptyConfig implements ConfigSnapshot {
    public static final EmptyConfig INSTANCE = new EmptyConfig();

    private EmptyConfig() {
    }
}
