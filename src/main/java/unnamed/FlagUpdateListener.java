/*
 * Reacts to a list of changed flag names, with kind choosing both which flags matter and what type
 * target is cast to. Kinds 0 and 1 drop cached feature data, 2 to 4 refresh background-job or
 * populator state, and 6 updates service timeouts. Kinds 5, 8 and 9 and the default refresh a
 * BoundedExecutorsConfigSource when any name contains their prefix, and 7 may end the process. The
 * target must match the type its kind casts to, or onResult throws ClassCastException.
 */
package unnamed;

import com.google.android.apps.aicore.service.isolated.AiCoreIntelligenceService;

import java.util.stream.Stream;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class FlagUpdateListener implements ListCallback {
    private final int kind;
    public final Object target;

    public FlagUpdateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(List list) {
        switch (this.kind) {
            case 0:
                // Any feature override change empties the repository's whole store, not only
                // entries for the changed features.
                if (AicFeatures.hasFeatureOverrides(list)) {
                    ((FeatureRepository2) this.target).store.invalidateAll();
                }
                break;
            case 1: {
                boolean hasOverrides = AicFeatures.hasFeatureOverrides(list);
                Object repository = this.target;
                if (hasOverrides) {
                    LogHelper.logWithSite(FeatureRepository.LOGGER.atInfo(), "Features config updated", '[');
                    // Only the cached map reference is cleared here; nothing is reloaded in this
                    // branch.
                    synchronized (((FeatureRepository) repository).lock) {
                        ((FeatureRepository) repository).featureMap = null;
                    }
                }
                break;
            }
            case 2: {
                if (!ModelFlags.hasBackgroundJobsFlag(list)) {
                    break;
                }
                GroupNameConstants groups = (GroupNameConstants) this.target;
                groups.refreshBackgroundJobs();
                // Stale filegroups are removed only when a background-jobs flag also changed,
                // because this check sits after the early break.
                if (ModelFlags.containsStaleFilegroups(list)) {
                    groups.removeStaleFilegroups(groups.modelFlags.getStaleFilegroups());
                }
                break;
            }
            case 3: {
                if (!AicFeatures.hasFeatureOverrides(list)) {
                    break;
                }
                Object target = this.target;
                GroupNameConstants groups = (GroupNameConstants) target;
                // Each populator is mapped to a future, and PopulatorRefreshTask runs on the
                // scheduled executor only after all of them complete, with the outcome passed to
                // LoggingCallback.
                Stream stream = groups.populators.stream().map(new MddMapper(target, 12));
                int d = dly.d;
                ListenableFutureList allComplete = MddUtil.allCompleteOf((Iterable) stream.collect(dku.a));
                PopulatorRefreshTask refreshTask = new PopulatorRefreshTask(4);
                ScheduledExecutorService executor = groups.scheduledExecutor;
                MddUtil.addCallback(allComplete.call(refreshTask, executor), new LoggingCallback(0), executor);
                break;
            }
            case 4: {
                if (!ModelFlags.hasBackgroundJobsFlag(list)) {
                    break;
                }
                Object target = this.target;
                AiCoreFeatureManager manager = (AiCoreFeatureManager) target;
                manager.updateBackgroundJobConstraints();
                ModelFlags flags = manager.flags;
                // With protected download v2 enabled, the populator refresh is scheduled 30
                // seconds later on the manager's scheduled executor rather than run now.
                if (flags.isProtectedDownloadV2Enabled()) {
                    ((FeatureLog) ((FeatureLog) AiCoreFeatureManager.logger.atInfo()).withLogSite(161))
                            .log("Scheduling populators refresh after flag update, build id = %d", flags.getBuildId());
                    manager.scheduledExecutor.schedule(new IndexedRunnable(target, 19), 30L, TimeUnit.SECONDS);
                }
                // As in kind 2, stale filegroups are handled only after a background-jobs flag
                // change.
                if (ModelFlags.containsStaleFilegroups(list)) {
                    manager.toFileEntries(flags.getStaleFilegroups());
                }
                break;
            }
            case 5:
                // Kinds 5, 8 and 9 and the default differ only in the substring searched for; any
                // kind outside 0 to 9 uses PcsHttp__.
                if (CompatUtils.containsString(list, "AicQuota")) {
                    ((BoundedExecutorsConfigSource) this.target).refresh();
                }
                break;
            case 6: {
                LogTag logTag = AicConfig.logger;
                Stream stream = list.stream();
                dly unbindFlags = AicConfig.unbindTimeoutFlags;
                unbindFlags.getClass();
                // Timeouts are recomputed if any changed name matches
                // AicConfig.unbindTimeoutFlags.
                if (stream.anyMatch(new FilterPredicate2(unbindFlags, 11))) {
                    ((AiCoreIntelligenceService) this.target).updateServiceTimeouts();
                }
                break;
            }
            case 7:
                if (list.stream().anyMatch(new FilterPredicate2(12))) {
                    Object config = this.target;
                    Boolean enabled = false;
                    BooleanFlag flag = new BooleanFlag("AicOnDeviceIntelligence__enabled", enabled);
                    // The flag is built with false as its second argument, and whenever getBoolean
                    // returns false the process kills itself by its own pid.
                    if (!((AicConfig) config).flags.getBoolean(flag)) {
                        ((FeatureLog) ((FeatureLog) AicConfig.logger.atWarning()).withLogSite(392))
                                .log("OnDeviceIntelligence flag has been disabled. Killing process id: %d",
                                android.os.Process.myPid());
                        // The listener's own process is the one ended here, so nothing after this
                        // call is reached.
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }
                break;
            case 8:
                if (CompatUtils.containsString(list, "StatsLog__")) {
                    ((BoundedExecutorsConfigSource) this.target).refresh();
                }
                break;
            case 9:
                if (CompatUtils.containsString(list, "PcsGrpc__")) {
                    ((BoundedExecutorsConfigSource) this.target).refresh();
                }
                break;
            default:
                if (CompatUtils.containsString(list, "PcsHttp__")) {
                    ((BoundedExecutorsConfigSource) this.target).refresh();
                }
                break;
        }
    }
}
