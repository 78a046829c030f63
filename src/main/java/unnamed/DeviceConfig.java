package unnamed;

import java.util.Set;

/**
 * The app's device lists as the graph provides them. The settings screen reads the same object
 * as its DeviceSupport, so this is that class under the graph's name.
 */
public final class DeviceConfig extends DeviceSupport {
    public DeviceConfig(TaskQueue flags) {
    }

    public static Set<String> getGenAiDisabledDevices() {
        return getDisabledDevices();
    }

    public final Set<String> getPersistentModeDevices() {
        return getEnabledDevices();
    }
}
