package unnamed;

import java.io.File;
import java.time.Instant;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Points the files of a manifest at the copies preloaded on the device, so MDD copies them
 * (preloadedfile:) instead of downloading them. The copies are found by file name in the
 * directories of the flag AicModels__preloaded_data_directories.
 */
public class Preloader {
    public static final LogTag LOGGER = LogTag.forName("Preloader");

    /** Preloaded files by file name. */
    public final ConcurrentHashMap dataFileMap = new ConcurrentHashMap();
    private final ModelFlags flags;
    private final Clock clock;
    private final Executor executor;
    /** The list that ManifestProcessor hands on as the feature filter of each file. */
    public final TimeSource store;

    public Preloader(ModelFlags flags, Clock clock, Executor executor, TimeSource store) {
        this.flags = flags;
        this.clock = clock;
        this.executor = executor;
        this.store = store;
    }

    /** Answers with the manifest's groups, their files pointed at preloaded copies where found. */
    public final ListenableFuture loadFeatures(ImmutableList manifest) {
        Instant start = clock.now();
        PreloadStatus status = new PreloadStatus();
        return SubmittedTask.submit((AsyncCallable) () -> {
            dataFileMap.clear();
            for (Object directory : flags.store.getOptional(new OptionalFlag("AicModels__preloaded_data_directories", dni.a))) {
                File[] files = new File((String) directory).listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file.isFile()) {
                            dataFileMap.putIfAbsent(file.getName(), file);
                        }
                    }
                }
            }
            return FutureChain.catching(
                    FutureChain.transform(store.get(), new ManifestProcessor(this, status, start, manifest, 2), executor),
                    Exception.class, new ManifestProcessor(this, status, start, manifest, 0), executor);
        }, executor);
    }

    public final void recordStatus(PreloadStatus status, int code, Instant start) {
        LOGGER.atInfo().log("Preload status %d after %s: %s", code, java.time.Duration.between(start, clock.now()), status);
    }
}
