// Stand-in for the bundled base utilities.
package unnamed;

/** Another name of {@link Checks}. */
public final class Comparisons extends Checks {
    private Comparisons() {
    }
}
