package unnamed;

import android.os.Build;
import android.provider.DeviceConfig;

import java.util.List;

/**
 * The settings screen's device lists, by Build.DEVICE. The available devices show the switch that
 * keeps models loaded (persistent mode), which defaults to on for the enabled devices; the
 * disabled devices show the switch for on-device AI features, off until the user turns it on.
 * Each list is a flag of DeviceConfig namespace "aicore", read as the app's other list flags are
 * (a Base64 string list or a comma-separated one), empty unless set: the graph's instance through
 * the graph's flag reader, the static lists through one of its own. The screen's instance wraps
 * the app's lists (delegate) together with the checker that reads the switches' values.
 */
public class DeviceSupport {
    private static final TaskQueue staticFlags = new AbstractFlagsReader() {
        @Override
        protected String getRawFlagValue(String name) {
            return DeviceConfig.getProperty("aicore", name);
        }

        @Override
        public ListenerSet observeFlags() {
            return new ListenerSet();
        }
    };

    public final Object delegate;
    private final DeviceModeChecker checker;
    private final TaskQueue flags;

    DeviceSupport(TaskQueue flags) {
        this.delegate = null;
        this.checker = null;
        this.flags = flags;
    }

    public DeviceSupport(DeviceSupport lists, DeviceModeChecker checker) {
        this.delegate = lists;
        this.checker = checker;
        this.flags = lists.flags;
    }

    public static List<String> getAvailableDevices() {
        return devices(staticFlags, "AicSettings__persistent_mode_switch_devices");
    }

    public static List<String> getDisabledDevices() {
        return devices(staticFlags, "AicSettings__genai_disabled_devices");
    }

    public final List<String> getEnabledDevices() {
        return devices(flags, "AicSettings__persistent_mode_devices");
    }

    /** The features switch shows where the features start switched off. */
    public final boolean isSwitchEnabled() {
        return getDisabledDevices().contains(Build.DEVICE);
    }

    private static List<String> devices(TaskQueue flags, String name) {
        return flags.getOptional(new OptionalFlag(name, dni.a));
    }
}
