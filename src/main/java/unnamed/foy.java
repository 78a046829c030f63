package unnamed;

import java.util.List;

/**
 * Built from the file-storage backends (LazyModuleProvider kind 9, which nothing builds), and read
 * by DownloadProgressListener as the callbacks by group (a_2), guarded by c.
 */
public final class foy {
    public final List backends;
    public final Object c = new Object();
    public final dmm a_2 = new dmm();

    public foy(List backends) {
        this.backends = backends;
    }
}
