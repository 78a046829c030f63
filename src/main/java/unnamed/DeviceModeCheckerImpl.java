package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

public class DeviceModeCheckerImpl implements DeviceModeChecker {
    private static final LogTag logger = LogTag.create("azi");
    private final Context context;
    private final DeviceConfig deviceConfig;

    public DeviceModeCheckerImpl(Context context, DeviceConfig deviceConfig) {
        this.context = context;
        this.deviceConfig = deviceConfig;
    }

    @Override
    public final boolean isGenAiDisabled() {
        boolean z;
        if (DeviceConfig.getGenAiDisabledDevices().contains(Build.DEVICE)) {
            try {
                z = true ^ PreferenceManager.getDefaultSharedPreferences(this.context).getBoolean("pref_genai_features_enabled", false);
            } catch (IllegalStateException e) {
                LogHelper.log(logger.getTag(), "Unable to access shared prefs until device is unlocked.", '\u0001', e);
                z = true;
            }
            return z;
        }
        return false;
    }

    @Override
    public final boolean isPersistentModeEnabled() {
        boolean z = true;
        if (!this.deviceConfig.getPersistentModeDevices().contains(Build.DEVICE)) {
            try {
                if (!PreferenceManager.getDefaultSharedPreferences(this.context).getBoolean("pref_persistent_mode_enabled", false)) {
                    z = false;
                }
            } catch (IllegalStateException e) {
                LogHelper.log(logger.getTag(), "Unable to access shared prefs.", '\u0002', e);
                return false;
            }
        }
        return z;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("aicore_shared_prefs", true);
        bundle.putBoolean("aicore_shared_prefs_genai_disabled", isGenAiDisabled());
        bundle.putBoolean("aicore_shared_prefs_persistent_mode_enabled", isPersistentModeEnabled());
        return bundle;
    }
}
