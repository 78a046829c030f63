package unnamed;

/** Another name of {@link Checks}. */
public final class NullChecks extends Checks {
    private NullChecks() {
    }
}
