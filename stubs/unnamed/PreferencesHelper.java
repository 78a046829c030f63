// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Another name for {@link PreferenceHelper}. */
public final class PreferencesHelper extends PreferenceHelper {
    private PreferencesHelper() {
    }

    public static SharedPreferences getDefault(Context context) {
        return getDefaultSharedPreferences(context);
    }
}
