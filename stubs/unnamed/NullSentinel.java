// Stand-in for the bundled base utilities.
package unnamed;

/** Another name of {@link Absent}; INSTANCE is Absent.INSTANCE, the value of an unbound optional. */
public final class NullSentinel extends Absent {
    private NullSentinel() {
    }
}
