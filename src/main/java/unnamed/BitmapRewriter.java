package unnamed;

import android.graphics.Bitmap;

/**
 * A model client whose engine also takes images: the image safety step (TaskDispatcher2 kind 9)
 * hands each bitmap of a result to it. The first commit holds no such client yet.
 */
public abstract class BitmapRewriter extends ModelExecutors {
    public final Engine engine;

    protected BitmapRewriter(ExecutorHandle executorHandle, Engine engine) {
        super(executorHandle);
        this.engine = engine;
    }

    /** Runs a request over one bitmap. */
    public interface Engine {
        ListenableFuture rewriteBitmap(AppHolder app, Bitmap bitmap);
    }
}
