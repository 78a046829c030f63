// Stand-in for the bundled base utilities.
package unnamed;

public final class HashFunctions {
    /** SHA-256. */
    public static final HashFactoryType DEFAULT = new HashFactoryProvider("SHA-256");

    private HashFunctions() {
    }
}
