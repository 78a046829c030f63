/*
 * Keeps one ListenableFuture per group name in a HashMap guarded by this object's lock; every
 * method is synchronized, so store, get and remove may be called from several threads.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The downloads in flight, one future per group name. */
public final class GroupStore {
    final Map<String, ListenableFuture> downloads = new HashMap<>();

    public synchronized ListenableFuture store(String groupName, ListenableFuture download) {
        // A second store under the same name replaces the first future, and get then returns only
        // the newer one.
        downloads.put(groupName, download);
        // Returns ImmediateFutures.NULL_FUTURE rather than the stored download.
        return ImmediateFutures.NULL_FUTURE;
    }

    public synchronized ListenableFuture get(String groupName) {
        // null when no download is stored under the name.
        return downloads.get(groupName);
    }

    public synchronized ListenableFuture remove(String groupName) {
        downloads.remove(groupName);
        return ImmediateFutures.NULL_FUTURE;
    }
}
