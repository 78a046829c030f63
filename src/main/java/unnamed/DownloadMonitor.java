package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Holds the listener of each group download in flight, by group name. */
public final class DownloadMonitor {
    private final Map<String, Object> listeners = new HashMap<>();

    public synchronized void register(String groupName, Object listener) {
        listeners.put(groupName, listener);
    }

    public synchronized void remove(String groupName) {
        listeners.remove(groupName);
    }

    public synchronized void reset() {
        listeners.clear();
    }
}
