// Stand-in for androidx.preference.PreferenceScreen: the root group of a preference hierarchy.
package androidx.preference;

import android.content.Context;

public final class PreferenceScreen extends PreferenceGroup {
    public PreferenceScreen(Context context) {
        super(context);
    }
}
