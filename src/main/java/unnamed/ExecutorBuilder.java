package unnamed;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the factory of the main graph's message stores: each request's URI gets one store, made
 * on first request and shared after, kept in the files of the holder's storage.
 */
public final class ExecutorBuilder {
    public ExecutorHandle handle;
    public ExecutorHolder3 holder;
    private ExecutorDefaults fallback;

    public ExecutorBuilder setFallback(ExecutorDefaults fallback) {
        this.fallback = fallback;
        return this;
    }

    public TaskSchedulerFactory build() {
        ExecutorHolder3 storage = holder;
        Map<Uri, TimeSource> stores = new HashMap<>();
        return request -> {
            synchronized (stores) {
                return stores.computeIfAbsent(request.uri, uri -> new TimeSource(storage.context, uri, request.schema));
            }
        };
    }
}
