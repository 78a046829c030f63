package unnamed;

import android.content.Context;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * A holder of one value. Depending on what it holds it also serves as: the inference history
 * (a List of ModelStatsProto), the tracer factory (an AicTextViewHelper of clock and history
 * providers), the flag reader factory (a Context), a combiner (a ListenableFutureList), the task
 * extras builder (a Map) and the insets builder (a WindowInsetsBuilderBase).
 */
public final class ValueHolder {
    public Object value;
    public boolean flag;
    public int setMask;

    public ValueHolder(Object value) {
        this.value = value;
    }

    public ValueHolder(Object value, Object unused) {
        this.value = value;
    }

    /** An empty task extras builder. */
    public ValueHolder(byte[] unused, byte[] unused2, byte[] unused3) {
        this.value = new HashMap();
    }

    /** An insets builder that starts from the given insets. */
    public ValueHolder(WindowInsetsCompat insets) {
        this.value = new WindowInsetsBuilderCompat(insets);
    }

    /** A provider of the tracer factory over the helper's clock (entries) and history (host). */
    public static InstanceProvider asProvider(AicTextViewHelper helper) {
        return InstanceProvider.of(new ValueHolder(helper));
    }

    public Object getValue() {
        return this.value;
    }

    /** A new future that only its holder completes; an idle inference scheduler waits on one. */
    public PendingFuture newFuture() {
        return new CompletionLatch();
    }

    public InferenceTraceRecorder createTracer(int customerId, EngineConfig request, IndexedListsPayload callingApp) {
        AicTextViewHelper helper = (AicTextViewHelper) this.value;
        return new InferenceTraceRecorder((Clock) ((ProviderSource) helper.entries).get(),
                (ValueHolder) ((ProviderSource) helper.host).get(), customerId, request, callingApp);
    }

    /**
     * A tracer sends a snapshot of its inference at START and again when it ends; a later one
     * replaces the record of the same inference (caller, feature and start time), so each inference
     * keeps one record.
     */
    public void addInference(ModelStatsProto stats) {
        synchronized (this) {
            if (this.value == null) {
                this.value = new ArrayList();
            }
            List inferences = (List) this.value;
            for (int i = 0; i < inferences.size(); i++) {
                if (sameInference((ModelStatsProto) inferences.get(i), stats)) {
                    inferences.set(i, stats);
                    return;
                }
            }
            inferences.add(stats);
        }
    }

    private static boolean sameInference(ModelStatsProto a, ModelStatsProto b) {
        LatencyStatsProto x = a.latencyStats == null ? LatencyStatsProto.DEFAULT_INSTANCE : a.latencyStats;
        LatencyStatsProto y = b.latencyStats == null ? LatencyStatsProto.DEFAULT_INSTANCE : b.latencyStats;
        return a.featureId == b.featureId && a.featureVersion == b.featureVersion
                && x.packageUid == y.packageUid && x.startTimeMillis == y.startTimeMillis;
    }

    /** Adds the items to the held list, as one list builder takes in another's items. */
    public synchronized ValueHolder addAll(Collection items) {
        if (this.value == null) {
            this.value = new ArrayList();
        }
        ((List) this.value).addAll(items);
        return this;
    }

    public synchronized List getAllInferences() {
        return this.value == null ? new ArrayList() : new ArrayList((List) this.value);
    }

    public void dumpInferences(Context context, PrintWriter writer) {
        List inferences = getAllInferences();
        writer.println("Inferences: " + inferences.size());
        for (Object stats : inferences) {
            writer.println(stats);
        }
    }

    /** The flag reader of the module's DeviceConfig namespace. */
    public TaskQueue getQueue(ModuleKind module, Executor executor) {
        return new FlagTaskQueue(module.namespace, executor);
    }

    /** The registry of a monitored executor group's threads. */
    public ThreadRegistry createGroupOptions(ExecutorOptions options) {
        return new ThreadRegistry(true);
    }

    /** The held override when it is a dispatcher, else the given one. */
    public Dispatcher toDispatcher(Dispatcher dispatcher) {
        return this.value instanceof Dispatcher ? (Dispatcher) this.value : dispatcher;
    }

    public FutureWrapper callAsync(AsyncCallable callable, Executor executor) {
        return ((ListenableFutureList) this.value).callAsync(callable, executor);
    }

    public FutureWrapper b(Callable callable, Executor executor) {
        return ((ListenableFutureList) this.value).call(callable, executor);
    }

    /** The migration state held, or the default one. */
    public RuntimeState getState() {
        return this.value instanceof RuntimeState ? (RuntimeState) this.value : RuntimeState.DEFAULT;
    }

    public ValueHolder putString(String key, String value) {
        ((Map) this.value).put(key, value);
        return this;
    }

    public ValueHolder putLong(String key, long value) {
        ((Map) this.value).put(key, value);
        return this;
    }

    public ValueHolder putBoolean(String key, boolean value) {
        ((Map) this.value).put(key, value);
        return this;
    }

    public ValueHolder setSystemWindowInsets(InsetsCompat insets) {
        ((WindowInsetsConsumerBase) this.value).setSystemInsetsBase(insets);
        return this;
    }

    /** The built insets or task extras; the caller's type picks which. */
    public <T> T build() {
        if (this.value instanceof WindowInsetsConsumerBase) {
            return (T) ((WindowInsetsConsumerBase) this.value).buildInsets();
        }
        return (T) new TaskExtras(new HashMap((Map) this.value));
    }
}
