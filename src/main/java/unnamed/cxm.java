package unnamed;

import java.util.concurrent.Executor;

/**
 * Another version's MDD manager, as ChainedTaskProvider kinds 6 to 8 (which nothing builds) read
 * it: its executor j, its parts m and n, and its maintenance g(). This version's is
 * DownloadManager.
 */
public abstract class cxm {
    public Executor j;
    public Part m;
    public dxb n;

    public abstract ListenableFuture g();

    public interface Part {
        ListenableFuture e();
    }
}
