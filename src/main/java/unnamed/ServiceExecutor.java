package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * The safety-model client that the safety side of the features runs its classifiers on: MultiProvider
 * kind 3 builds it from the storage holder, its suppliers and an executor, ComponentFactory kind 17
 * from an executor and the context. A role's classifier comes from the suppliers (TaskDispatcher2
 * kind 11); a client without suppliers has none. Each classification answers a SafetyResult, and a
 * batch answers the first result that is not allowed.
 */
public final class ServiceExecutor extends BitmapRewriter {
    final Object holder;
    final ServiceSuppliers suppliers;
    final Context context;

    public ServiceExecutor(ExecutorHolder3 holder, ServiceSuppliers suppliers, ExecutorHandle executor) {
        super(executor, ServiceExecutor::classify);
        this.holder = holder;
        this.suppliers = suppliers;
        this.context = null;
    }

    public ServiceExecutor(ExecutorService executor, Context context) {
        super((ExecutorHandle) executor, ServiceExecutor::classify);
        this.holder = null;
        this.suppliers = null;
        this.context = context;
    }

    private static ListenableFuture classify(AppHolder app, String text) {
        return MddUtil.immediateFuture(((SafetyClassifier) app.value).classify(text));
    }

    private static ListenableFuture classify(AppHolder app, Bitmap bitmap) {
        return MddUtil.immediateFuture(((SafetyClassifier) app.value).classify(bitmap));
    }

    @Override
    public final ListenableFuture download(AppHolder app, String text) {
        return classify(app, text);
    }

    @Override
    public final ListenableFuture buildBatch(List items) {
        return FutureChain.transform(MddUtil.allAsList((ListenableFuture[]) items.toArray(new ListenableFuture[0])),
                results -> ((List) results).stream().filter(result -> ((SafetyResult) result).action != SafetyActions.ALLOWED)
                        .findFirst().orElse(SafetyFeature.NONE_RESULT), executorHandle);
    }

    @Override
    public final ListenableFuture downloadWithOptions(AppHolder app, String text, StreamingSegmenterConfig options) {
        return classify(app, text);
    }

    @Override
    public final ListenableFuture downloadWithTimeout(AppHolder app, String text, StreamingSegmenterConfig options, BoolFlag flag) {
        return classify(app, text);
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
        if (suppliers == null) {
            return MddUtil.immediateFailedFuture(new IllegalStateException("No safety model for " + name));
        }
        return FutureChain.chain(MddUtil.immediateVoidFuture(), new TaskDispatcher2(suppliers, name, 11), executorHandle);
    }

    @Override
    public final String formatKey(int first, EngineConfig config, int second) {
        return first + ":" + config.featureName + ":" + second;
    }
}
