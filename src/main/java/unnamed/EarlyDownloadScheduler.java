/*
 * Supplies the worker configuration with the injected scheduler. It also enqueues the early
 * download chain: the delayed download work, which needs a network suitable for downloads,
 * followed by the model preload work. A default shared preference marks that the chain was
 * submitted; once it is set, later calls return early unless the multiple early download flag is
 * on. Both request builders are built once in the static block and reused by every call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.apps.aicore.app.preload.PreloadModelWorker;
import com.google.android.apps.aicore.filestore.earlydownload.EarlyDownloadWorker;

import java.time.Duration;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

public class EarlyDownloadScheduler implements ConfigurationProvider {
    private static final LogTag logger;

    private static final WorkRequestBuilder earlyDownloadWork;

    private static final WorkRequestBuilder preloadWork;

    private final Module scheduler;

    private final ModelFlags featureFlags;

    public EarlyDownloadScheduler(Module scheduler, ModelFlags featureFlags) {
        this.scheduler = scheduler;
        this.featureFlags = featureFlags;
    }

    @Override
    public final WorkerConfiguration getConfiguration() {
        WorkerConfigurationBuilder builder = new WorkerConfigurationBuilder();
        builder.setScheduler(this.scheduler);
        return new WorkerConfiguration(builder);
    }

    public final void scheduleEarlyDownload(Context context, Duration delay) {
        SharedPreferences prefs = PreferencesHelper.getDefault(context);
        // The preference defaults to false, so the first call on a device always proceeds to
        // enqueue.
        boolean triggered = prefs.getBoolean("is_early_download_triggered", false);
        if (triggered) {
            TaskQueue store = this.featureFlags.store;
            // The flag defaults to false, so when no value is configured a repeat call returns
            // here without enqueueing.
            if (!store.getBoolean(new BooleanFlag("AicModels__multiple_early_download_enabled", (Boolean)false))) {
                LogHelper.logSite(logger.atInfo(), "Early download had triggered. Do nothing", '{');
                return;
            }
        }

        WorkQueue workQueue = WorkQueue.getInstance(context);
        int existingPolicy = WorkPolicies.DEFAULT_POLICY;

        // The caller's delay applies only to the download request; the preload request that
        // follows is built without an initial delay.
        WorkRequestBuilder downloadBuilder = (WorkRequestBuilder) earlyDownloadWork.setInitialDelay(delay);
        WorkItem downloadRequest = (WorkItem) downloadBuilder.build();

        if (existingPolicy == 0) {
            throw null;
        }

        // The preload work runs after the early download finishes.
        workQueue.beginWith(existingPolicy, ListFactory.of(downloadRequest))
                .then(Collections.singletonList((WorkItem) preloadWork.build()))
                .enqueue();
        // The preference is written with apply, which saves asynchronously. It runs only after
        // enqueue returns, so an exception before this point leaves the flag unset and a later
        // call tries again.
        prefs.edit().putBoolean("is_early_download_triggered", true).apply();

        ((FeatureLog) ((FeatureLog) logger.atInfo()).withSite(122))
                .log("Submitted early download request with %s mins delay.", delay.toMinutes());
    }

    static {
        logger = LogTag.forTag("bfu");
        // The download request is tagged, and below it gets a network constraint and its backoff.
        WorkRequestSpec downloadSpec = (WorkRequestBuilder) new WorkRequestBuilder(EarlyDownloadWorker.class)
                .addTag("AICORE_EARLY_DOWNLOADING");
        ConstraintsBuilder constraints = new ConstraintsBuilder();
        NetworkRequirement networkType = NetworkRequirement.FOR_DOWNLOAD;
        constraints.setRequiredNetworkType(networkType);
        WorkRequestBuilder networkedDownload = (WorkRequestBuilder) downloadSpec.setConstraints(constraints.build());
        BackoffMode backoff = BackoffMode.DOWNLOAD;
        TimeUnit timeUnit = TimeUnit.HOURS;
        // 1L with TimeUnit.HOURS gives a one-hour backoff base for retried download attempts.
        earlyDownloadWork = (WorkRequestBuilder)networkedDownload.setBackoffCriteria(backoff, 1L, timeUnit);

        // The preload request is tagged and has no network constraint.
        WorkRequestBuilder baseBuilder = (WorkRequestBuilder) new WorkRequestBuilder(PreloadModelWorker.class)
                .addTag("AICORE_PRELOAD_MODEL");
        backoff = BackoffMode.PRELOAD;
        timeUnit = TimeUnit.SECONDS;
        // 5L with TimeUnit.SECONDS gives a five-second backoff base for preload retries.
        preloadWork = (WorkRequestBuilder)baseBuilder.setBackoffCriteria(backoff, 5L, timeUnit);
    }
}
