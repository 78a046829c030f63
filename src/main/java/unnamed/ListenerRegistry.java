package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The URI storage, also used as a cache of loads: each key keeps the future of its first load
 * until that load fails.
 */
public class ListenerRegistry extends UriStorage {
    private final Map<Object, ListenableFuture> loads = new HashMap<>();

    public ListenerRegistry(Context context) {
        super(context);
    }

    /** The finished, successful load of key, or null. */
    public final synchronized Object getIfPresent(Object key) {
        ListenableFuture load = loads.get(key);
        if (load == null || !load.isDone()) {
            return null;
        }
        try {
            return load.get();
        } catch (Exception e) {
            return null;
        }
    }

    /** Loads key again, whatever is cached. */
    public final synchronized ListenableFuture load(Object key, fqv loader) {
        ListenableFuture load = (ListenableFuture) loader.a();
        loads.put(key, load);
        load.addListener(() -> {
            try {
                load.get();
            } catch (Exception e) {
                synchronized (this) {
                    loads.remove(key, load);
                }
            }
        }, DirectExecutor.INSTANCE);
        return load;
    }

    /** Forgets the load of key, so the next lookup loads it again. */
    public final synchronized void invalidate(Object key) {
        loads.remove(key);
    }

    /** Forgets every load, so the next lookups load again. */
    public final synchronized void invalidateAll() {
        loads.clear();
    }

    public final synchronized ListenableFuture getOrLoad(Object key, fqv loader) {
        ListenableFuture load = loads.get(key);
        return load != null ? load : load(key, loader);
    }
}
