// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

/** Another name for {@link PreferenceHelper}; it inherits getDefaultSharedPreferences. */
public final class PreferenceManager extends PreferenceHelper {
    private PreferenceManager() {
    }
}
