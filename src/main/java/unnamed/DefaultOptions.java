package unnamed;

/** Another name of {@link Absent}; INSTANCE is Absent.INSTANCE. */
public final class DefaultOptions extends Absent {
    private DefaultOptions() {
    }
}
