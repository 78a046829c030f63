package unnamed;

/** What a group's sync steps read the time from. */
public final class SyncEnvironment {
    public final TimeProvider clock;

    public SyncEnvironment(TimeProvider clock) {
        this.clock = clock;
    }
}
