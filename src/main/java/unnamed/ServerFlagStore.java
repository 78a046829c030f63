/*
 * Stores flag values received as a PersistableBundle in a concurrent map and notifies listeners of
 * the keys that were loaded.
 */
package unnamed;

import android.os.PersistableBundle;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Map;

public final class ServerFlagStore extends AbstractFlagsReader {
    public static final int DEFAULT_SOURCE;
    private final ListenerSet flagsSubject = new ListenerSet();
    private final Map flagValues = new ConcurrentHashMap<>();
    private final BuildChannel buildChannel;

    static {
        DEFAULT_SOURCE = 0;
    }

    public ServerFlagStore(BuildChannel buildChannel) {
        this.buildChannel = buildChannel;
    }

    @Override // unnamed.AbstractFlagsReader
    protected final String getRawFlagValue(String name) {
        // On the FISHFOOD channel, reading before any flags are loaded throws. On other channels
        // an unloaded or unknown name returns null.
        if (buildChannel.equals(BuildChannel.FISHFOOD) && flagValues.isEmpty()) {
            throw new IllegalStateException("Flags not initialized. Please ensure that you are not accessing flags at process startup.");
        }
        return (String) flagValues.get(name);
    }

    @Override // unnamed.AbstractFlagsReader
    public final ListenerSet observeFlags() {
        return this.flagsSubject;
    }

    public final void loadFlags(PersistableBundle persistableBundle) {
        for (String key : persistableBundle.keySet()) {
            // Loading merges: keys missing from a later bundle keep their earlier values.
            this.flagValues.put(key, persistableBundle.getString(key));
        }
        dly copyOf = dly.o(persistableBundle.keySet());
        // Listeners are notified only after every value is stored, with the bundle's key set
        // passed through dly.o.
        this.flagsSubject.notifyListeners(copyOf);
    }
}
