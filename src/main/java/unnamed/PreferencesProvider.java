package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The preferences whose switches AiCoreIntelligenceService watches: the app's default ones. */
public final class PreferencesProvider {
    private PreferencesProvider() {
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
