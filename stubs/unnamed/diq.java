// Stand-in for the bundled base utilities.
package unnamed;

/** The absent {@link djd} under its short name. */
public final class diq {
    public static final Absent a = Absent.INSTANCE;

    private diq() {
    }
}
