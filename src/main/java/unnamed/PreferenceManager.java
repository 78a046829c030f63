package unnamed;

/** Another name for {@link PreferenceHelper}; it inherits getDefaultSharedPreferences. */
public final class PreferenceManager extends PreferenceHelper {
    private PreferenceManager() {
    }
}
