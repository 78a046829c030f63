package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads one preloaded data directory: each file in it goes through MddMapper kind 5, which takes
 * it as a manifest, and the future completes when all have. Kind 3 is the only kind.
 */
public final class FileTask implements AsyncCallable {
    private final Object owner;
    private final File directory;

    public FileTask(Object owner, File directory, int kind) {
        this.owner = owner;
        this.directory = directory;
    }

    @Override
    public final ListenableFuture call() {
        List futures = new ArrayList();
        File[] files = directory.listFiles();
        // A missing or unreadable directory gives no files.
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    futures.add(new MddMapper(owner, 5).apply(file));
                }
            }
        }
        return drr.Q(futures).a(new PopulatorRefreshTask(0), dxi.INSTANCE);
    }
}
