package unnamed;

/** Another name of {@link Checks}. */
public final class EqualityUtil extends Checks {
    private EqualityUtil() {
    }
}
