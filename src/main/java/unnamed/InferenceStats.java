package unnamed;

import android.os.Parcel;
import android.util.StatsEvent;
import android.util.StatsLog;

import java.time.Duration;

/**
 * Writes the app's service, download, feature-status, base-model-switch and inference events to
 * statsd. Fields are positional, in the order each method takes them.
 */
public class InferenceStats {
    // The first commit names no atom ids for these events; these follow the shutdown atom
    // (210603) that AiCoreShutdownWorker writes.
    private static final int SERVICE_LATENCY_ATOM = 210604;
    private static final int SWITCH_ATOM = 210605;
    private static final int DOWNLOAD_STATUS_ATOM = 210606;
    private static final int FEATURE_STATUS_ATOM = 210607;
    private static final int INFERENCE_ATOM = 210608;
    private static final int STORAGE_ATOM = 210609;

    private static void write(StatsEvent.Builder builder) {
        builder.usePooledBuffer();
        StatsLog.write(builder.build());
    }

    private static StatsEvent.Builder atom(int atomId) {
        StatsEvent.Builder builder = StatsEvent.newBuilder();
        builder.setAtomId(atomId);
        return builder;
    }

    /** How long creating a service binder took. */
    public final void record(Duration latency) {
        StatsEvent.Builder builder = atom(SERVICE_LATENCY_ATOM);
        builder.writeLong(latency.toMillis());
        write(builder);
    }

    public final void record(long startMillis, long endMillis, int state, boolean finished,
            long previousValue, long value, int count, boolean first, boolean second) {
        StatsEvent.Builder builder = atom(SWITCH_ATOM);
        builder.writeLong(startMillis);
        builder.writeLong(endMillis);
        builder.writeInt(state);
        builder.writeBoolean(finished);
        builder.writeLong(previousValue);
        builder.writeLong(value);
        builder.writeInt(count);
        builder.writeBoolean(first);
        builder.writeBoolean(second);
        write(builder);
    }

    public final void recordDownloadStatus(int downloadId, int status) {
        StatsEvent.Builder builder = atom(DOWNLOAD_STATUS_ATOM);
        builder.writeInt(downloadId);
        builder.writeInt(status);
        write(builder);
    }

    public final void record(int featureType, int variantId, int status) {
        StatsEvent.Builder builder = atom(FEATURE_STATUS_ATOM);
        builder.writeInt(featureType);
        builder.writeInt(variantId);
        builder.writeInt(status);
        write(builder);
    }

    /** The daily storage usage report (AiCoreStorageUsageReportingWorker). */
    /** When each background task last ran, in epoch millis keyed by task tag; MDD records the periodic tasks it runs. */
    private final java.util.concurrent.ConcurrentHashMap<Object, Object> lastTaskRuns = new java.util.concurrent.ConcurrentHashMap<>();

    public final void recordTaskRun(String tag) {
        lastTaskRuns.put(tag, System.currentTimeMillis());
    }

    public final ListenableFuture fetch() {
        return ImmediateFutures.of(new TaskRunHistory((dmb) FdMap.copyOf(lastTaskRuns)));
    }

    public final void report(AiCoreStorageStats stats) {
        StatsEvent.Builder builder = atom(STORAGE_ATOM);
        builder.writeLong(stats.getAppBytes());
        builder.writeLong(stats.getDataBytes());
        builder.writeLong(stats.getCacheBytes());
        builder.writeLongArray(stats.getBuildIds().stream().mapToLong(id -> (Long) id).toArray());
        builder.writeString(String.valueOf(stats.getBackgroundTaskLastRunTimestamps()));
        write(builder);
    }

    /** One finished inference; its statistics go as their parcel bytes. */
    public final void record(AccountSettings stats) {
        Parcel parcel = Parcel.obtain();
        try {
            stats.writeToParcel(parcel, 0);
            StatsEvent.Builder builder = atom(INFERENCE_ATOM);
            builder.writeInt(stats.featureId);
            builder.writeInt(stats.status);
            builder.writeByteArray(parcel.marshall());
            write(builder);
        } finally {
            parcel.recycle();
        }
    }
}
