package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

/**
 * The URI storage under the name the graphs give it, which they also give to three holders: the
 * dependencies of the storage usage worker, a time source with its executor and clock, and the
 * storage built from backend, transform and monitor lists.
 */
public class ExecutorHolder3 extends ListenerRegistry {
    public final Object statsProvider;
    public final Object fileProvider;
    public final Object executorProvider;
    public final Object timeSource;
    public final Object executor;
    public final Object clock;

    public ExecutorHolder3(ProviderSource statsProvider, ProviderSource fileProvider, ProviderSource executorProvider) {
        super(null);
        this.statsProvider = statsProvider;
        this.fileProvider = fileProvider;
        this.executorProvider = executorProvider;
        this.timeSource = null;
        this.executor = null;
        this.clock = null;
    }

    public ExecutorHolder3(TimeSource timeSource, Object executor, Object clock) {
        super(null);
        this.statsProvider = null;
        this.fileProvider = null;
        this.executorProvider = null;
        this.timeSource = timeSource;
        this.executor = executor;
        this.clock = clock;
    }

    /** Storage of the app's files; the value holder is not read. */
    public ExecutorHolder3(Context context, Object config) {
        super(context);
        this.statsProvider = null;
        this.fileProvider = null;
        this.executorProvider = null;
        this.timeSource = null;
        this.executor = null;
        this.clock = null;
    }

    /**
     * Storage of the app's files through the context of its Android backend (file: URIs only
     * without one); the transforms and monitors are not read.
     */
    public ExecutorHolder3(List backends, List transforms, List monitors) {
        this(backendContext(backends), null);
    }

    private static Context backendContext(List backends) {
        for (Object backend : backends) {
            if (backend instanceof NotificationDispatcher) {
                return ((NotificationDispatcher) backend).handler.context;
            }
        }
        return null;
    }

    /** Writes the message that the request carries to the URI, replacing the file whole. */
    public final void register(Uri uri, ConfigBuilder2 request) throws IOException {
        File file = toFile(uri);
        file.getParentFile().mkdirs();
        File partial = new File(file.getPath() + ".tmp");
        Files.write(partial.toPath(), ((ProtoMessage) request.message).toByteArray());
        Files.move(partial.toPath(), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    /** Writes the flags snapshot that the request carries to the URI, as register does. */
    public final Object update(Uri uri, UpdateRequest request) throws IOException {
        register(uri, new ConfigBuilder2(request.flags));
        return null;
    }

    /** Deletes what a download of the group left half written. */
    public final void clearPending(String groupName) {
        if (context != null) {
            MddManager2.deletePartialFiles(context, groupName);
        }
    }
}
