// Stand-in for the bundled base utilities.
package unnamed;

public final class Encoders {
    /** The hash that caller names are matched by: SHA-256, as HashFunctions.DEFAULT. */
    public static final Object instance = HashFunctions.DEFAULT;

    private Encoders() {
    }
}
