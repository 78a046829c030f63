package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * The shared files kept as one GroupStatusMap in a file (dataStore): each file's status under its
 * serialized key.
 */
public class InferenceRunner {
    public final Context keyContext;
    public final MddUtil util;
    public final TimeSource dataStore;
    public final Executor executor;

    public InferenceRunner(Context keyContext, MddUtil util, TimeSource dataStore, Executor executor) {
        this.keyContext = keyContext;
        this.util = util;
        this.dataStore = dataStore;
        this.executor = executor;
    }

    /** The stored GroupStatusInfo of each of these FileGroupVersion keys that has one. */
    public final ListenableFuture f(FeatureSet keys) {
        return fpq.de(dataStore.get(), new MultiStepTask(this, keys, 19), executor);
    }

    /** Ends a request held on the store; what that took is not in the first commit. */
    public void release(StoreRequest request) {
    }
}
