package unnamed;

import java.time.Instant;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Moves the data files that came preloaded with the system image into the download store. Each
 * file is known by its download url; a failed move is counted in the failure history (taskQueue,
 * a FailureHistory kept in a file) with the time it happened.
 */
public final class PreloadManager {
    public static final LogTag LOGGER = LogTag.forName("PreloadManager");

    public final Map<String, PreloadedDataFile> entries;
    public final TimeSource taskQueue;
    public final Clock clock;
    public final Executor executor;
    public final Executor ioExecutor;
    // The initialization of the preloaded files (ChainedTaskProvider kind 2): its flags, its last
    // future and when that one started.
    public ModelFlags flags;
    public ListenableFuture initFuture;
    public Instant lastInitTime;
    // What the preloaded manifests list (MultiStepTask kind 2): their files by key, and the build
    // ids of their groups.
    public final Map fileMap = new ConcurrentHashMap();
    public final Set buildIds = ConcurrentHashMap.newKeySet();

    public PreloadManager(Map<String, PreloadedDataFile> entries, TimeSource taskQueue, Clock clock, Executor executor, Executor ioExecutor) {
        this.entries = entries;
        this.taskQueue = taskQueue;
        this.clock = clock;
        this.executor = executor;
        this.ioExecutor = ioExecutor;
    }

    /** The preloaded file of that download url, or null. */
    public PreloadedDataFile findEntry(String url) {
        return entries.get(url);
    }
}
