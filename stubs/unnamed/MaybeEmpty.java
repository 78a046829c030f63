// Stand-in for the bundled base utilities.
package unnamed;

/** Another name of {@link Absent}; INSTANCE is Absent.INSTANCE. */
public final class MaybeEmpty extends Absent {
    private MaybeEmpty() {
    }
}
