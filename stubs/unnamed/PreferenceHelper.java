// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's default shared preferences, the file the settings switches write. */
public class PreferenceHelper {
    PreferenceHelper() {
    }

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }
}
