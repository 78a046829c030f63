package unnamed;

import android.os.Build;
import android.provider.DeviceConfig;

import java.util.HashSet;
import java.util.Set;

/**
 * The settings screen's device lists, by Build.DEVICE. The available devices show the switch that
 * keeps models loaded (persistent mode), which defaults to on for the enabled devices; the
 * disabled devices show the switch for on-device AI features, off until the user turns it on.
 * Each list is a comma-separated DeviceConfig value in namespace "aicore", empty unless set. The
 * screen's instance wraps the app's lists (delegate) together with the checker that reads the
 * switches' values.
 */
public class DeviceSupport {
    public final Object delegate;
    private final DeviceModeChecker checker;

    public DeviceSupport() {
        this.delegate = null;
        this.checker = null;
    }

    public DeviceSupport(DeviceSupport lists, DeviceModeChecker checker) {
        this.delegate = lists;
        this.checker = checker;
    }

    public static Set<String> getAvailableDevices() {
        return devices("AicSettings__persistent_mode_switch_devices");
    }

    public static Set<String> getDisabledDevices() {
        return devices("AicSettings__genai_disabled_devices");
    }

    public final Set<String> getEnabledDevices() {
        return devices("AicSettings__persistent_mode_devices");
    }

    /** The features switch shows where the features start switched off. */
    public final boolean isSwitchEnabled() {
        return getDisabledDevices().contains(Build.DEVICE);
    }

    private static Set<String> devices(String name) {
        Set<String> devices = new HashSet<>();
        for (String device : DeviceConfig.getString("aicore", name, "").split(",")) {
            if (!device.trim().isEmpty()) {
                devices.add(device.trim());
            }
        }
        return devices;
    }
}
