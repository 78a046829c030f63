package unnamed;

import android.content.Context;

import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * The safety-model client that the safety side of the features runs its classifiers on: MultiProvider
 * kind 3 builds it from the storage holder, its suppliers and an executor, ComponentFactory kind 17
 * from an executor and the context. No safety model ships with this program, so a classifier is
 * looked up by role and not found; a feature whose config names no safety roles never asks for one.
 */
public final class ServiceExecutor extends BitmapRewriter {
    final Object holder;
    final ServiceSuppliers suppliers;
    final Context context;

    public ServiceExecutor(ExecutorHolder3 holder, ServiceSuppliers suppliers, ExecutorHandle executor) {
        super(executor, (app, bitmap) -> missing("image"));
        this.holder = holder;
        this.suppliers = suppliers;
        this.context = null;
    }

    public ServiceExecutor(ExecutorService executor, Context context) {
        super((ExecutorHandle) executor, (app, bitmap) -> missing("image"));
        this.holder = null;
        this.suppliers = null;
        this.context = context;
    }

    private static ListenableFuture missing(String role) {
        return MddUtil.immediateFailedFuture(new IllegalStateException("No safety model for " + role));
    }

    @Override
    public final ListenableFuture download(AppHolder app, String text) {
        return missing("text");
    }

    @Override
    public final ListenableFuture buildBatch(List items) {
        return MddUtil.allAsList((ListenableFuture[]) items.toArray(new ListenableFuture[0]));
    }

    @Override
    public final ListenableFuture downloadWithOptions(AppHolder app, String text, StreamingSegmenterConfig options) {
        return missing("text");
    }

    @Override
    public final ListenableFuture downloadWithTimeout(AppHolder app, String text, StreamingSegmenterConfig options, BoolFlag flag) {
        return missing("text");
    }

    @Override
    public final SafetyConfig getConfig() {
        StreamingSegmenterConfig segmenter = new StreamingSegmenterConfig();
        return new SafetyConfig(false, false, false, segmenter, segmenter, segmenter, segmenter);
    }

    @Override
    public final StreamingSegmenterConfig getRewriteOptions() {
        return new StreamingSegmenterConfig();
    }

    @Override
    public final ListenableFuture fetchByName(String name) {
        return missing(name);
    }

    @Override
    public final String formatKey(int first, EngineConfig config, int second) {
        return first + ":" + config.featureName + ":" + second;
    }
}
