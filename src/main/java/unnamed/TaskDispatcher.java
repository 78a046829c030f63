/*
 * Asynchronous step: a(Object) uses switching_field to pick one of many future-returning
 * operations over the captured object. Depending on the case, that object is an
 * AiCoreFeatureManager, an AiCoreBaseModelSwitchShutdownWorker, an MddManager2, an
 * ExpirationState, a Throwable or a logged key. Some cases chain further instances: case 1 feeds
 * cases 8 and 9, case 17 runs 16 and then the default, and the default runs 15 and then 18, so the
 * expiration steps form pipelines on the ExpirationState's executor. Case 6 starts a base model
 * switch and hands off to BaseModelSwitchStep.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.aicore.service.impl.AiCoreBaseModelSwitchShutdownWorker;

import java.time.Instant;
import java.util.Optional;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class TaskDispatcher implements dxc {
    private final int switching_field;
    public final Object captured;

    public TaskDispatcher(Object obj, int i) {
        this.switching_field = i;
        this.captured = obj;
    }

    @Override
    public final ListenableFuture a(Object obj) throws IOException {
        int switching_field = this.switching_field;
        // Shared false result for case 10's early returns.
        Boolean bool = false;
        Object obj2;
        switch (switching_field) {
            case 0:
                // The request is built from the incoming FileGroupKey alone and then sent through
                // the manager's mddClient.
                FileGroupRequestBuilder fileGroupBuilder = new FileGroupRequestBuilder(null, null, null, null, null);
                fileGroupBuilder.setGroup((FileGroupKey) obj);
                return ((AiCoreFeatureManager) this.captured).mddClient.requestFileGroup(fileGroupBuilder.build());
            case 1:
                ModelConfig modelConfig = (ModelConfig) obj;
                // Bit 2 marks the next build's list as set. An unset, missing or empty list falls
                // through to dyl.a and nothing is scheduled.
                if ((modelConfig.bitField0_ & 2) != 0) {
                    GroupList groupList = modelConfig.next;
                    if (groupList == null) {
                        groupList = GroupList.DEFAULT_INSTANCE;
                    }
                    if (groupList.entries.size() != 0) {
                        long version = modelConfig.version;
                        GroupList groupList2 = modelConfig.next;
                        if (groupList2 == null) {
                            groupList2 = GroupList.DEFAULT_INSTANCE;
                        }
                        // The size check above guards entries.get(0), so an empty next list never
                        // reaches this read.
                        FileGroupKey fileGroupKey = ((GroupEntry) groupList2.entries.get(0)).key;
                        if (fileGroupKey == null) {
                            fileGroupKey = FileGroupKey.DEFAULT_INSTANCE;
                        }
                        // Scheduling needs the next list's first key to carry the config's own
                        // version, and a missing key reads as the default instance's version.
                        // Example: a config version of 7 with a first key version of 7 proceeds,
                        // while a first key version of 8 falls through to the same return as an
                        // empty list.
                        if (version == fileGroupKey.version) {
                            // Order of steps: schedule the periodic task, apply
                            // ValidationTransform with this config, then run the case 8 step and
                            // then the case 9 step; the combined result continues with a
                            // ChannelFunction over the manager and the config.
                            return MddUtil.allSucceedOfArray(new ListenableFuture[] {dwt.j(dwt.j(dyi.v(dwt.i(dyi.v(((AiCoreFeatureManager) this.captured).schedulePeriodicTask()), new ValidationTransform(modelConfig, 13), ((AiCoreFeatureManager) this.captured).scheduledExecutor)), new TaskDispatcher(this.captured, 8), ((AiCoreFeatureManager) this.captured).scheduledExecutor), new TaskDispatcher(this.captured, 9), ((AiCoreFeatureManager) this.captured).scheduledExecutor)}).b(new ChannelFunction(this.captured, modelConfig, 4), ((AiCoreFeatureManager) this.captured).scheduledExecutor);
                        }
                    }
                }
                return dyl.a;
            case 2:
                // Cases 2 and 3 ignore the input and both return the manager's full list of known
                // features.
                return ((AiCoreFeatureManager) this.captured).getAllKnownFeatures();
            case 3:
                return ((AiCoreFeatureManager) this.captured).getAllKnownFeatures();
            case 4:
                // The runMaintenance futures are combined through allCompleteOf before
                // PopulatorRefreshTask(8) runs; case 7 is identical except for selector 7.
                return MddUtil.allCompleteOf(((AiCoreFeatureManager) this.captured).runMaintenance()).a(new PopulatorRefreshTask(8), ((AiCoreFeatureManager) this.captured).scheduledExecutor);
            case 5:
                return ((AiCoreFeatureManager) this.captured).getStorageStatus();
            case 6:
                Optional optional = (Optional) obj;
                // With no switch state the case returns at once, before settings or the validator
                // are touched.
                if (optional.isEmpty()) {
                    return dyl.a;
                }
                Object obj3 = this.captured;
                BaseModelSwitchState switchState = (BaseModelSwitchState) optional.get();
                // The group count and the hash codes of both version names are taken up front and
                // carried through BaseModelSwitchStep to RequestStatsResetter.
                int size = ((dni) switchState.getFileGroupsSwitchingBaseModel()).c;
                int hashCode = switchState.getPreviousBaseModelVersionName().hashCode();
                int hashCode2 = switchState.getBaseModelVersionName().hashCode();
                ((AiCoreFeatureManager) obj3).settings.setEnabled(false);
                // The validator's features are replaced with the groups allowed to switch only
                // after settings were disabled, and they are logged so the new allowlist can be
                // seen.
                dly switchingGroups = switchState.getFileGroupsSwitchingBaseModel();
                FeatureDownloadValidator featureDownloadValidator = ((AiCoreFeatureManager) obj3).maintenanceHandler;
                featureDownloadValidator.features = switchingGroups;
                FeatureDownloadValidator.LOGGER.e().N(21).t("Filegroups allowlisted to switch base models: %s", featureDownloadValidator.features);
                // Each switching group is mapped to a future through MddMapper, the futures are
                // combined and passed to AsyncCallback, and only after that does
                // BaseModelSwitchStep run.
                return dwt.j(dyi.v(MddUtil.allCompleteOf((Iterable) switchState.getFileGroupsSwitchingBaseModel().stream().map(new MddMapper(obj3, 16)).collect(dku.a)).a(new AsyncCallback(obj3, 5), ((AiCoreFeatureManager) obj3).scheduledExecutor)), new BaseModelSwitchStep((AiCoreFeatureManager) obj3, hashCode, hashCode2, size), ((AiCoreFeatureManager) obj3).scheduledExecutor);
            case 7:
                return MddUtil.allCompleteOf(((AiCoreFeatureManager) this.captured).runMaintenance()).a(new PopulatorRefreshTask(7), ((AiCoreFeatureManager) this.captured).scheduledExecutor);
            case 8:
                // There are two mapping passes: each input element is converted by
                // MultiFunction(17), and each result then becomes a future through MddMapper. The
                // combined futures continue with PopulatorRefreshTask(10).
                return MddUtil.allCompleteOf((Iterable) ((dly) ((dly) obj).stream().map(new MultiFunction(17)).collect(dku.a)).stream().map(new MddMapper(this.captured, 17)).collect(dku.a)).a(new PopulatorRefreshTask(10), ((AiCoreFeatureManager) this.captured).scheduledExecutor);
            case 9:
                // Final step of the case 1 pipeline: submits a ResultSupplier to the manager's
                // secondaryHandler.
                return ((AiCoreFeatureManager) this.captured).secondaryHandler.submit(new ResultSupplier(19), ((AiCoreFeatureManager) this.captured).scheduledExecutor);
            case 10:
                SwitchTimeEvent switchTimeEvent = (SwitchTimeEvent) obj;
                // Bit 1 marks the switch's start time as set. Without it the timeout check is skipped and
                // the result is false.
                if ((switchTimeEvent.bitField0_ & 1) != 0) {
                    Object obj4 = this.captured;
                    // The stored epoch-millisecond start and the worker clock's current time are
                    // logged before the flag is read, so they show up even when detection is
                    // disabled.
                    Instant ofEpochMilli = Instant.ofEpochMilli(switchTimeEvent.switchStartMillis);
                    AiCoreBaseModelSwitchShutdownWorker aiCoreBaseModelSwitchShutdownWorker = (AiCoreBaseModelSwitchShutdownWorker) obj4;
                    Instant currentTime = aiCoreBaseModelSwitchShutdownWorker.clock.now();
                    doe logger = MddManager.logger;
                    logger.e().N(38).z("isSwitchTimeout: startTime=%s, currentTime=%s", ofEpochMilli, currentTime);
                    MddManager mddManager = aiCoreBaseModelSwitchShutdownWorker.mddManager;
                    // The timeout in hours is read from the flag store on every call, so a flag
                    // change takes effect at the next run.
                    int timeoutHours = mddManager.flags.store.getInteger(ModelFlags.safeBaseModelSwitchTimeoutKey);
                    // A timeout of -1 turns the detection off.
                    if (timeoutHours == -1) {
                        LogUtil.logAt(logger.e(), "Timeout detection is disabled.", '(');
                        return MddUtil.immediateFuture(bool);
                    }
                    logger.e().N(39).r("Timeout detection is enabled with timeoutHours=%d", timeoutHours);
                    // Refreshes the cache, passes the result through ResultSupplier(3), and then
                    // runs SwitchTimeoutCheck. currentTime was fixed when this call started, not
                    // when the check runs.
                    return dwt.i(dyi.v(dwt.i(dyi.v(mddManager.refreshCache()), new ResultSupplier(3), mddManager.executor)), new SwitchTimeoutCheck(ofEpochMilli, timeoutHours, currentTime), mddManager.executor);
                }
                LogUtil.logAt(AiCoreBaseModelSwitchShutdownWorker.logger.e(), "No base model switch start time found, skipping timeout detection.", '\u0107');
                return MddUtil.immediateFuture(bool);
            case 11:
                return ((MddManager2) this.captured).syncGroups();
            case 12:
                LogUtil.logDebug("%s verifyAllPendingGroups", "MDDManager");
                // Loads the pending groups and verifies them with GroupTaskFunction on the group
                // manager's own executor.
                return FutureCombiner.transformAsync(((MddManager2) this.captured).groupManager.loadPendingGroups(), new GroupTaskFunction(((MddManager2) this.captured).groupManager, ((MddManager2) this.captured).config, 12), ((MddManager2) this.captured).groupManager.executor);
            case 13:
                // Whatever the input, the result is a future already failed with the captured
                // Throwable.
                return MddUtil.immediateFailedFuture((Throwable) this.captured);
            case 14:
                djd maybeValue = (djd) obj;
                if (maybeValue.f()) {
                    // cancel(false) does not interrupt a download that is already running; it only
                    // marks the future cancelled.
                    LogUtil.logWarning("%s: CancelForegroundDownload future found for key = %s, cancelling...", "MobileDataDownload", this.captured);
                    ((ListenableFuture) maybeValue.c()).cancel(false);
                }
                return dyl.a;
            case 15:
                // A new HashSet is created on each call and passed to GroupCleanupFn, so nothing
                // carries over between runs.
                HashSet hashSet = new HashSet();
                ArrayList arrayList = new ArrayList();
                Iterator it = ((List) obj).iterator();
                while (it.hasNext()) {
                    // Collects the metadata of every expiration entry, in input order.
                    arrayList.add(((GroupExpiration) it.next()).getMetadata());
                }
                Object obj5 = this.captured;
                return FutureCombiner.transform(((GroupDao) ((ExpirationState) obj5).groupDao).getAllGroups(), new GroupCleanupFn((ExpirationState) obj5, arrayList, hashSet), (Executor) ((ExpirationState) obj5).executor);
            case 16:
                ArrayList arrayList2 = new ArrayList();
                Iterator it2 = ((List) obj).iterator();
                while (it2.hasNext()) {
                    GroupExpiration groupExpiration = (GroupExpiration) it2.next();
                    Object[] objArr = new Object[3];
                    objArr[0] = "ExpirationHandler";
                    GroupKey groupKey = groupExpiration.getKey();
                    obj2 = groupExpiration.getMetadata();
                    Long valueOf = Long.valueOf(MddUtil.getTtlMillis((GroupMetadata) obj2));
                    objArr[1] = ((GroupMetadata) obj2).groupName;
                    objArr[2] = valueOf;
                    LogUtil.logDebug("%s: Checking group %s with expiration date %s", objArr);
                    // When isWithinDeadline holds for the TTL, the group counts as expired: the
                    // event is logged, the key is queued, and files are deleted only if
                    // allowsAnyNetwork holds. Keys are removed together after the loop.
                    if (MddUtil.isWithinDeadline(valueOf.longValue(), (TimeProvider) ((ExpirationState) this.captured).timeSource)) {
                        ((EventLogger2) ((ExpirationState) this.captured).eventLogger).logEvent(ConfigConstants.EXPIRED_EVENT, ((GroupMetadata) obj2).groupName, ((GroupMetadata) obj2).ownerPackage, ((GroupMetadata) obj2).variantId, ((GroupMetadata) obj2).buildId);
                        LogUtil.logDebug("%s: Expired group %s with expiration date %s", "ExpirationHandler", ((GroupMetadata) obj2).groupName, valueOf);
                        arrayList2.add(groupKey);
                        if (MddUtil.allowsAnyNetwork((GroupMetadata) obj2)) {
                            MddUtil.deleteFileByUri((Context) ((ExpirationState) this.captured).context, ((ExpirationState) this.captured).optional, (GroupMetadata) obj2, (ExecutorHolder3) ((ExpirationState) this.captured).executorHolder);
                        }
                    }
                }
                // All expired keys go to a single removeAll call, which is made even when the list
                // is empty.
                return FutureCombiner.transform(((GroupDao) ((ExpirationState) this.captured).groupDao).removeAll(arrayList2), new CallbackFunction(this.captured, 12), (Executor) ((ExpirationState) this.captured).executor);
            case 17:
                // Runs case 16 over all entries and then the default case. Both steps run on the
                // ExpirationState's executor, and the second starts only after the first's future.
                return FutureCombiner.transformAsync(FutureCombiner.transformAsync(((GroupDao) ((ExpirationState) this.captured).groupDao).getAllEntries(), new TaskDispatcher(this.captured, 16), (Executor) ((ExpirationState) this.captured).executor), new TaskDispatcher(this.captured, 20), (Executor) ((ExpirationState) this.captured).executor);
            case 18:
                // The incoming set is passed, together with all stored files, to GroupFilter mode
                // 1.
                return FutureCombiner.transformAsync(((FileStore) ((ExpirationState) this.captured).fileStore).getAll(), new GroupFilter(this.captured, (Set) obj, 1), (Executor) ((ExpirationState) this.captured).executor);
            case 19:
                ArrayList arrayList3 = new ArrayList();
                for (GroupMetadata groupMetadata : (List<GroupMetadata>) obj) {
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    ExpirationPolicy expirationPolicy = groupMetadata.expirationPolicy;
                    if (expirationPolicy == null) {
                        expirationPolicy = ExpirationPolicy.DEFAULT_INSTANCE;
                    }
                    // The earlier of the policy expiration and the TTL applies.
                    if (MddUtil.isWithinDeadline(Math.min(timeUnit.toMillis(expirationPolicy.expirationSeconds), MddUtil.getTtlMillis(groupMetadata)), (TimeProvider) ((ExpirationState) this.captured).timeSource)) {
                        ((EventLogger2) ((ExpirationState) this.captured).eventLogger).logEvent(ConfigConstants.EXPIRED_STALE_EVENT, groupMetadata.groupName, groupMetadata.ownerPackage, groupMetadata.variantId, groupMetadata.buildId);
                        if (MddUtil.allowsAnyNetwork(groupMetadata)) {
                            MddUtil.deleteFileByUri((Context) ((ExpirationState) this.captured).context, ((ExpirationState) this.captured).optional, groupMetadata, (ExecutorHolder3) ((ExpirationState) this.captured).executorHolder);
                        }
                    } else {
                        // Groups that have not expired are kept and later compared with all stored
                        // metadata through GroupFilter mode 0.
                        arrayList3.add(groupMetadata);
                    }
                }
                return FutureCombiner.transformAsync(((GroupDao) ((ExpirationState) this.captured).groupDao).getAllMetadata(), new GroupFilter(this.captured, arrayList3, 0), (Executor) ((ExpirationState) this.captured).executor);
            default:
                // Default: runs case 15 over all entries and then case 18 with its result.
                return FutureCombiner.transformAsync(FutureCombiner.transformAsync(((GroupDao) ((ExpirationState) this.captured).groupDao).getAllEntries(), new TaskDispatcher(this.captured, 15), (Executor) ((ExpirationState) this.captured).executor), new TaskDispatcher(this.captured, 18), (Executor) ((ExpirationState) this.captured).executor);
        }
    }
}
