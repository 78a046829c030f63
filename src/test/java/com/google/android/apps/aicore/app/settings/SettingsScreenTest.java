package com.google.android.apps.aicore.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.DeviceConfig;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.google.android.apps.aicore.R;
import com.google.android.apps.aicore.app.AiCoreApplication;
import com.google.android.libraries.social.licenses.LicenseMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The settings screen opens from the app's graph, follows the device lists, stores and navigates. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SettingsScreenTest {

    private static AiCoreSettingsActivity open() {
        return Robolectric.buildActivity(AiCoreSettingsActivity.class).setup().get();
    }

    /** The row of the fragment's list whose key is the string, or -1 when it is not shown. */
    private static int row(AiCoreSettingsActivity activity, int keyRes) {
        ListAdapter rows = ((ListView) activity.findViewById(android.R.id.list)).getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            if (activity.getString(keyRes).equals(((Preference) rows.getItem(i)).getKey())) {
                return i;
            }
        }
        return -1;
    }

    private static Preference click(AiCoreSettingsActivity activity, int keyRes) {
        ListView list = activity.findViewById(android.R.id.list);
        int i = row(activity, keyRes);
        list.performItemClick(null, i, i);
        return (Preference) list.getAdapter().getItem(i);
    }

    @Test
    public void settingsScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AiCoreApplication);
        // A device in no list sees only the licences entry.
        AiCoreSettingsActivity activity = open();
        assertNotNull(activity.findViewById(R.id.settings_fragment));
        assertEquals(-1, row(activity, R.string.device_support_key));
        assertEquals(-1, row(activity, R.string.disable_switch_key));
        assertTrue(row(activity, R.string.third_party_licenses) >= 0);

        DeviceConfig.setProperty("aicore", "AicSettings__persistent_mode_switch_devices", "other," + Build.DEVICE, false);
        DeviceConfig.setProperty("aicore", "AicSettings__persistent_mode_devices", Build.DEVICE, false);
        DeviceConfig.setProperty("aicore", "AicSettings__genai_disabled_devices", Build.DEVICE, false);
        activity = open();
        SwitchPreference device = (SwitchPreference) click(activity, R.string.device_support_key);
        SwitchPreference enable = (SwitchPreference) click(activity, R.string.disable_switch_key);
        // Defaults: on for an enabled device, off for a disabled one; each click flips and stores.
        assertFalse(device.isChecked());
        assertTrue(enable.isChecked());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        assertFalse(prefs.getBoolean(activity.getString(R.string.device_support_key), true));
        assertTrue(prefs.getBoolean(activity.getString(R.string.disable_switch_key), false));
        // Reopened, the screen shows the stored choices over the lists' defaults.
        AiCoreSettingsActivity again = open();
        ListAdapter rows = ((ListView) again.findViewById(android.R.id.list)).getAdapter();
        assertFalse(((SwitchPreference) rows.getItem(row(again, R.string.device_support_key))).isChecked());
        assertTrue(((SwitchPreference) rows.getItem(row(again, R.string.disable_switch_key))).isChecked());

        click(activity, R.string.third_party_licenses);
        assertEquals(LicenseMenuActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Up acts as Back: with no fragment back stack it leaves the screen.
        assertTrue(activity.onSupportNavigateUp());
        assertTrue(activity.isFinishing());
    }
}
