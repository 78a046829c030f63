// Stand-in for the bundled base utilities.
package unnamed;

/** The absent {@link MaybeValue}. AbsentValue, MaybeAbsent, MaybeEmpty and DefaultOptions name it too. */
public class Absent extends Maybe {
    public static final Absent INSTANCE = new Absent();

    Absent() {
        super(null);
    }
}
