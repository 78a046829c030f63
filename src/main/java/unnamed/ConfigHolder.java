package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The current config of a BoundedExecutorsConfigSource and the observers told of its changes. The
 * config is loaded on first read; refresh replaces it.
 */
public final class ConfigHolder {
    public Object value;
    public final List observers = new CopyOnWriteArrayList();

    public ConfigHolder(byte[] unused) {
    }

    /** The config, loaded through the source that loader holds when there is none yet. */
    public synchronized Object getOrCompute(AppHolder loader) {
        if (value == null) {
            value = ((BoundedExecutorsConfigSource) loader.value).load();
        }
        return value;
    }
}
