// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

/** The fragment manager's statics under their short names. */
final class bc {
    private bc() {
    }

    static boolean W(int level) {
        return FragmentManager.isLoggingEnabled(level);
    }
}
