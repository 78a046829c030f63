// Stand-in for androidx.preference.PreferenceGroup, written from what the settings screen calls:
// an ordered holder of preferences that finds one by key (also in nested groups) and removes one.
package androidx.preference;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

public class PreferenceGroup extends Preference {
    private final ArrayList<Preference> preferences = new ArrayList<>();

    public PreferenceGroup(Context context) {
        super(context);
    }

    /**
     * Returns nothing, whereas androidx's addPreference returns a boolean.
     */
    public final void addPreference(Preference preference) {
        preferences.add(preference);
    }

    /**
     * Unlike androidx, whose removePreference looks only among direct children, this stub also
     * searches nested groups and removes the first match.
     */
    public final boolean removePreference(Preference preference) {
        if (preferences.remove(preference)) {
            return true;
        }
        for (Preference child : preferences) {
            if (child instanceof PreferenceGroup && ((PreferenceGroup) child).removePreference(preference)) {
                return true;
            }
        }
        return false;
    }

    public final int getPreferenceCount() {
        return preferences.size();
    }

    public final Preference getPreference(int index) {
        return preferences.get(index);
    }

    @SuppressWarnings("unchecked")
    public final <T extends Preference> T findPreference(CharSequence key) {
        if (key == null) {
            throw new IllegalArgumentException("Key cannot be null");
        }
        if (TextUtils.equals(getKey(), key)) {
            return (T) this;
        }
        for (Preference child : preferences) {
            if (TextUtils.equals(child.getKey(), key)) {
                return (T) child;
            }
            if (child instanceof PreferenceGroup) {
                T found = ((PreferenceGroup) child).findPreference(key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void saveHierarchyState(Bundle container) {
        for (Preference child : preferences) {
            child.saveHierarchyState(container);
        }
    }

    @Override
    public void restoreHierarchyState(Bundle container) {
        for (Preference child : preferences) {
            child.restoreHierarchyState(container);
        }
    }
}
