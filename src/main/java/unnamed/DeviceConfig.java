package unnamed;

import java.util.List;

/**
 * The app's device lists as the graph provides them. The settings screen reads the same object
 * as its DeviceSupport, so this is that class under the graph's name.
 */
public final class DeviceConfig extends DeviceSupport {
    public DeviceConfig(TaskQueue flags) {
        super(flags);
    }

    public static List<String> getGenAiDisabledDevices() {
        return getDisabledDevices();
    }

    public final List<String> getPersistentModeDevices() {
        return getEnabledDevices();
    }
}
