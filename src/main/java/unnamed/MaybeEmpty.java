package unnamed;

/** Another name of {@link Absent}; INSTANCE is Absent.INSTANCE. */
public final class MaybeEmpty extends Absent {
    private MaybeEmpty() {
    }
}
