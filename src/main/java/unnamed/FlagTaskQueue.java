package unnamed;

import android.provider.DeviceConfig;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Reads the flags of one DeviceConfig namespace ("aicore", "device_personalization_services").
 * A flag with no value there keeps its default; changes reach the listeners in updates.
 */
public final class FlagTaskQueue extends AbstractFlagsReader {
    public final String namespace;
    public final ListenerSet updates = new ListenerSet();

    public FlagTaskQueue(String namespace, Executor executor) {
        this.namespace = namespace;
        DeviceConfig.addOnPropertiesChangedListener(namespace, executor,
                properties -> updates.notifyListeners(new ArrayList<>(properties.getKeyset())));
    }

    @Override
    protected final String getRawFlagValue(String name) {
        return DeviceConfig.getProperty(namespace, name);
    }

    @Override
    public final ListenerSet observeFlags() {
        return updates;
    }
}
