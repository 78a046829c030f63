/*
 * Holds strong and weakly held listeners and passes each the list of changed flag names.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The listeners a flags reader tells which flag names changed. */
public final class ListenerSet {
    /**
     * Copy-on-write lists let notification iterate over a snapshot while listeners are being
     * added.
     */
    public final CopyOnWriteArrayList<ListCallback> listeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<WeakReference<ListCallback>> weakListeners = new CopyOnWriteArrayList<>();

    public void addListener(ListCallback listener) {
        listeners.add(listener);
    }

    public void notifyListeners(List changedNames) {
        for (ListCallback listener : listeners) {
            listener.onResult(changedNames);
        }
        // Weak listeners are called after the strong ones; any already collected is skipped.
        for (WeakReference<ListCallback> ref : weakListeners) {
            ListCallback listener = ref.get();
            if (listener != null) {
                listener.onResult(changedNames);
            }
        }
    }
}
