/*
 * Packs twenty-one unrelated one-argument operations into one function object. The constructor
 * fixes a case index and two captured objects, and each call to a casts its input and those
 * objects to the types that case expects. Several cases return updated copies of event or metadata
 * messages: they stamp, log and finally record and clear a base model switch's start time, edit
 * file-group metadata and status maps, and resolve feature limits. Other cases fill collections or
 * builders held in the captured objects and return them, so repeated calls on one instance keep
 * adding to the same collection. One case gathers this package's storage statistics and reports
 * them.
 */
package unnamed;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.storage.StorageManager;

import com.google.android.apps.aicore.filestore.mdd.AiCoreStorageUsageReportingWorker;
import com.google.android.apps.aicore.service.impl.AiCoreBaseModelSwitchShutdownWorker;

import java.time.Instant;
import java.util.Collections;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Function whose behaviour is selected by {@code caseIndex}; the two held objects are the
 * state captured for the selected case.
 */
public final class MultiStepTask implements diy {
    public final Object primary;
    public final Object secondary;
    /**
     * Picks the branch run by a. Values 0 to 19 have their own branches, and any other value,
     * including a negative one, runs the default branch.
     */
    private final int caseIndex;

    /**
     * Fields are read only in a and cast there per case, so the objects passed must match the
     * branch chosen by caseIndex. A mismatch surfaces as a ClassCastException on the call, not at
     * construction.
     */
    public MultiStepTask(Object primary, Object secondary, int caseIndex) {
        this.caseIndex = caseIndex;
        this.secondary = secondary;
        this.primary = primary;
    }

    // Same as the other constructor with the two objects passed in swapped order.
    public MultiStepTask(Object secondary, Object primary, int caseIndex, byte[] marker) {
        this.caseIndex = caseIndex;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object a(Object input) {
        Object primary = this.primary;
        switch (this.caseIndex) {
            case 0:
                // Streams the input, maps each element, keeps those accepted by a filter built
                // from both captured objects, and collects the survivors.
                return (dmg) ((dly) input).stream().map(new MappingFunction(17)).filter(new FilterPredicate(primary, this.secondary, 1)).collect(dku.b);
            case 1:
                SwitchTimeEvent switchTimeEvent = (SwitchTimeEvent) input;
                // Bit 0 is set together with switchStartMillis below and cleared with it in case
                // 12. An event that already carries a start time is therefore returned unchanged,
                // and the first start time is kept.
                if ((switchTimeEvent.bitField0_ & 1) != 0) {
                    return switchTimeEvent;
                }
                BaseModelSwitchState baseModelSwitchState = (BaseModelSwitchState) primary;
                BaseModelSwitchManager baseModelSwitchManager = (BaseModelSwitchManager) this.secondary;
                // One millisecond reading is handed to the manifest consumer and also written into
                // the event, so both see the same timestamp.
                long epochMilli = baseModelSwitchManager.clock.now().toEpochMilli();
                baseModelSwitchManager.activeManifest.ifPresent(new HashingConsumer(epochMilli, baseModelSwitchState));
                esk eventBuilderBase = (esk) switchTimeEvent.a(5, null);
                eventBuilderBase.v(switchTimeEvent);
                ProtoBuilder eventBuilder = (ProtoBuilder) eventBuilderBase;
                if (!eventBuilder.b.z()) {
                    eventBuilder.t();
                }
                SwitchTimeEvent startedEvent = (SwitchTimeEvent) eventBuilder.b;
                startedEvent.bitField0_ |= 1;
                startedEvent.switchStartMillis = epochMilli;
                // The returned event has bit 0 set and switchStartMillis equal to the clock
                // reading taken above.
                return (SwitchTimeEvent) eventBuilder.q();
            case 2:
                PreloadManager fileMapBuilder = (PreloadManager) primary;
                // Fills the captured PreloadManager and returns null, so the result lives only in
                // that shared state. Each group's build id goes into buildIds, and each file
                // becomes a PreloadEntry in fileMap, located in the parent directory of the
                // captured File.
                Iterator entryIterator = ((GroupList) input).entries.iterator();
                while (entryIterator.hasNext()) {
                    FileGroupKey fileGroupKey = ((GroupEntry) entryIterator.next()).key;
                    if (fileGroupKey == null) {
                        // A missing key falls back to the default instance, so its build id and
                        // file list are read from that instead of failing on null.
                        fileGroupKey = FileGroupKey.defaultInstance;
                    }
                    Long buildId = fileGroupKey.buildId;
                    fileMapBuilder.buildIds.add(buildId);
                    Iterator fileIterator = fileGroupKey.files.iterator();
                    while (fileIterator.hasNext()) {
                        DataFile protoFile = (DataFile) fileIterator.next();
                        StringBuilder sb = new StringBuilder(protoFile.relativeFilePath);
                        // Keep only the file name, and write drafter-prefixed names with "drafter_".
                        int indexOf = sb.indexOf("/");
                        // For example, "group/model.bin" becomes "model.bin" and "a/drafter/x.bin"
                        // becomes "drafter/x.bin". "a/b/c" keeps "b/c", since only the text up to
                        // the first slash is dropped.
                        if (indexOf >= 0 && sb.indexOf("drafter") != 0) {
                            sb.delete(0, indexOf + 1);
                        }
                        if (sb.indexOf("drafter") == 0) {
                            // Replaces eight characters, the word and the one after it, so
                            // "drafter/x.bin" becomes "drafter_x.bin". A bare seven-character
                            // "drafter" becomes "drafter_" because the end index is clamped to the
                            // length.
                            sb.replace(0, 8, "drafter_");
                        }
                        File file = new File(((File) this.secondary).getParent(), sb.toString());
                        long groupBuildId = fileGroupKey.buildId;
                        PreloadEntry fileEntry = new PreloadEntry(protoFile.fileId, protoFile.checksum, file, groupBuildId, protoFile.byteSize);
                        ((dol) ((dol) PreloadManager.LOGGER.e()).N(80)).z("Create file map with key %s at %s", fileEntry.key(), sb);
                        fileMapBuilder.fileMap.put(fileEntry.key(), fileEntry);
                    }
                }
                return null;
            case 3:
                SwitchTimeEvent pendingEvent = (SwitchTimeEvent) input;
                // Delegates to FileGroupsProvider with the captured set and group list, passing
                // the input event as the third argument.
                return FileGroupsProvider.rebuildFeatureStatus((dmg) this.secondary, (GroupList) primary, pendingEvent);
            case 4:
                SwitchTimeEvent statusEvent = (SwitchTimeEvent) input;
                // Runs three passes. Keys of the event's group states are filtered by a predicate
                // that also sees the event. The captured collection is narrowed by a predicate
                // over those keys into a set builder. Group entries passing a predicate over the
                // built set are then mapped and collected into a list.
                Stream keyStream = Collections.unmodifiableMap(statusEvent.groupStates).keySet().stream();
                dmg readyKeys = (dmg) keyStream.filter(new CaseFilter(statusEvent, 8)).collect(dku.b);
                dme setBuilder = new dme();
                ((Collection) this.secondary).stream().filter(new CaseFilter(readyKeys, 9)).forEach(new ListAddConsumer(setBuilder, 2));
                dmg selected = setBuilder.h();
                Stream entryStream = (((GroupList) primary).entries).stream().filter(new CaseFilter(selected, 10)).map(new MappingFunction(19));
                int ignored = dly.d;
                return (List) entryStream.collect(dku.a);
            case 5:
                // A non-empty input returns 3 at once. An empty one is logged as a failed feature
                // status lookup, the store entry for the captured config's files-for-feature
                // request is invalidated, and 0 is returned.
                if (!((dmb) input).isEmpty()) {
                    return 3;
                }
                ((dol) ((dol) FeatureRepository2.logger.g()).N(136)).r("Failed to get feature status for feature: %d", ((EngineConfig) this.secondary).featureId);
                dly failures = dly.r(this.secondary, FileRequestType.FILES_FOR_FEATURE);
                ((FeatureRepository2) primary).store.invalidate(new CacheKey(failures));
                return 0;
            case 6:
                AiCoreStorageUsageReportingWorker worker = (AiCoreStorageUsageReportingWorker) this.secondary;
                Context context = worker.context;
                TaskRunHistory taskRunHistory = (TaskRunHistory) input;
                StorageStatsManager storageStatsManager = (StorageStatsManager) context.getSystemService("storagestats");
                try {
                    // A missing service is logged and ends the run with an afr result instead of a
                    // NullPointerException.
                    if (storageStatsManager == null) {
                        ((dol) ((dol) AiCoreStorageUsageReportingWorker.logger.f()).N(141)).q("StorageStatsManager is null.");
                        return new afr();
                    }
                    // Queries the default storage volume for this app's own package and the
                    // calling user.
                    StorageStats stats = storageStatsManager.queryStatsForPackage(StorageManager.UUID_DEFAULT, context.getPackageName(), android.os.Process.myUserHandle());
                    AiCoreStorageStatsBuilder statsBuilder = (AiCoreStorageStatsBuilder) primary;
                    statsBuilder.appBytes = stats.getAppBytes();
                    // Each byte count ORs its own bit into setFlags (1 app, 2 data, 4 cache), so 7
                    // means all three are set.
                    statsBuilder.setFlags = (byte) (statsBuilder.setFlags | 1);
                    statsBuilder.dataBytes = stats.getDataBytes();
                    statsBuilder.setFlags = (byte) (statsBuilder.setFlags | 2);
                    statsBuilder.cacheBytes = stats.getCacheBytes();
                    statsBuilder.setFlags = (byte) (statsBuilder.setFlags | 4);
                    dmb lastRunTimestamps = taskRunHistory.lastRunTimestamps();
                    if (lastRunTimestamps == null) {
                        throw new NullPointerException("Null backgroundTaskLastRunTimestamps");
                    }
                    statsBuilder.backgroundTaskLastRunTimestamps = lastRunTimestamps;
                    FeatureSet buildIds;
                    FdMap timestamps;
                    // Building needs setFlags equal to 7 plus non-null buildIds and timestamps.
                    // buildIds is not assigned in this method, so it must already be on the
                    // captured builder.
                    if (statsBuilder.setFlags != 7 || (buildIds = statsBuilder.buildIds) == null || (timestamps = statsBuilder.backgroundTaskLastRunTimestamps) == null) {
                        StringBuilder missing = new StringBuilder();
                        if ((statsBuilder.setFlags & 1) == 0) {
                            missing.append(" appBytes");
                        }
                        if ((statsBuilder.setFlags & 2) == 0) {
                            missing.append(" dataBytes");
                        }
                        if ((statsBuilder.setFlags & 4) == 0) {
                            missing.append(" cacheBytes");
                        }
                        if (statsBuilder.buildIds == null) {
                            missing.append(" buildIds");
                        }
                        if (statsBuilder.backgroundTaskLastRunTimestamps == null) {
                            missing.append(" backgroundTaskLastRunTimestamps");
                        }
                        // Each missing name is appended with a leading space; if only buildIds is
                        // missing, the message is "Missing required properties: buildIds". This
                        // exception and the NullPointerException above are not caught by the
                        // handler below, so they leave the method.
                        throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
                    }
                    AiCoreStorageStats storageStats = new AiCoreStorageStats(statsBuilder.appBytes, statsBuilder.dataBytes, statsBuilder.cacheBytes, buildIds, timestamps);
                    ((dol) ((dol) AiCoreStorageUsageReportingWorker.logger.e()).N(138)).t("Storage stats : %s", storageStats);
                    worker.inferenceStats.report(storageStats);
                } catch (IOException | PackageManager.NameNotFoundException e) {
                    // An IOException or unknown package name is logged and returns afr. Success
                    // falls through to the afs result.
                    LogHelper.log(AiCoreStorageUsageReportingWorker.logger.f(), "Failed to get storage stats.", '\u008c', e);
                    return new afr();
                }
                LogHelper.log(AiCoreStorageUsageReportingWorker.logger.e(), "AiCoreStorageUsageReportingWorker finished.", '\u008b');
                return new afs();
            case 7:
                FeatureSpec featureMaxConfig = (FeatureSpec) input;
                EngineConfig engineConfig = (EngineConfig) this.secondary;
                FeatureLimits featureLimits = engineConfig.limits;
                if (featureLimits == null) {
                    featureLimits = FeatureLimits.defaultInstance;
                }
                // Limits below 1 are raised to 1; a limit of 0 gives 1. A zero variant from
                // FeatureVariant is replaced with its default. Case 9 repeats this but passes
                // AiCoreFeatureManager.filesDir instead of the model config.
                int max = Math.max(1, featureLimits.limit);
                int variant = FeatureVariant.fromNumber(engineConfig.featureVariant);
                if (variant == 0) {
                    variant = FeatureVariant.defaultValue;
                }
                return ModelFiles.resolveFeatureMaxValue(((GroupNameConstants) primary).modelConfig, max, featureMaxConfig, variant);
            case 8:
                SwitchTimeEvent loggedEvent = (SwitchTimeEvent) input;
                long loggedStartMillis = loggedEvent.switchStartMillis;
                int loggedState = loggedEvent.switchState;
                BaseModelSwitchState loggedSwitch = (BaseModelSwitchState) primary;
                // Version names are reduced to their String hash codes widened to long. The end
                // time is passed as -1 here, whereas case 12 passes the current clock reading.
                long previousVersionHash = loggedSwitch.getPreviousBaseModelVersionName().hashCode();
                long versionHash = loggedSwitch.getBaseModelVersionName().hashCode();
                int switchingGroupCount = ((dni) loggedSwitch.getFileGroupsSwitchingBaseModel()).c;
                ((AiCoreFeatureManager) this.secondary).notifier.record(loggedStartMillis, -1L, loggedState, false, previousVersionHash, versionHash, switchingGroupCount, true, false);
                return null;
            case 9:
                FeatureSpec maxConfig = (FeatureSpec) input;
                EngineConfig featureEngineConfig = (EngineConfig) this.secondary;
                FeatureLimits engineLimits = featureEngineConfig.limits;
                if (engineLimits == null) {
                    engineLimits = FeatureLimits.defaultInstance;
                }
                int maxValue = Math.max(1, engineLimits.limit);
                int featureVariant = FeatureVariant.fromNumber(featureEngineConfig.featureVariant);
                if (featureVariant == 0) {
                    featureVariant = FeatureVariant.defaultValue;
                }
                return ModelFiles.resolveFeatureMaxValue(((AiCoreFeatureManager) primary).filesDir, maxValue, maxConfig, featureVariant);
            case 10:
                RewriteEngine rewriteEngine = (RewriteEngine) this.secondary;
                RewriteDelegate rewriteDelegate = rewriteEngine.helper;
                List list = (List) input;
                AccountSource recognitionResult = (AccountSource) primary;
                FrozenList extractContents = (FrozenList) rewriteDelegate.extractContents(recognitionResult);
                // Entries and extracted contents are paired by index, so their sizes must match.
                // For each index from 0 to n-1, IndexedValueMapper builds one value from the
                // engine, the input list and the contents. The resulting list is applied to the
                // captured recognition result.
                Conditions.checkCondition(extractContents.size() == list.size(), "Verdics array has to be same size as entries array");
                return rewriteDelegate.applyRewrites(recognitionResult, (List) IntStream.range(0, extractContents.size()).mapToObj(new IndexedValueMapper(rewriteEngine, list, extractContents)).collect(dku.a));
            case 11:
                TimestampMessage timestampMessage = (TimestampMessage) input;
                esk timestampBuilderBase = (esk) timestampMessage.a(5, null);
                timestampBuilderBase.v(timestampMessage);
                ProtoBuilder timestampBuilder = (ProtoBuilder) timestampBuilderBase;
                long epochSecond = ((Instant) primary).getEpochSecond();
                Object key = this.secondary;
                // getClass() throws a NullPointerException on a null key before anything is
                // written.
                key.getClass();
                if (!timestampBuilder.b.z()) {
                    timestampBuilder.t();
                }
                TimestampMessage updatedMessage = (TimestampMessage) timestampBuilder.b;
                TimestampMessage defaultMessage = TimestampMessage.defaultInstance;
                eto timestampMap = updatedMessage.timestamps;
                if (!timestampMap.b) {
                    updatedMessage.timestamps = timestampMap.a();
                }
                // Stores whole seconds since the epoch under the captured key and drops the
                // fraction; an Instant at 1500 ms stores 1.
                updatedMessage.timestamps.put(key, epochSecond);
                return (TimestampMessage) timestampBuilder.q();
            case 12:
                SwitchTimeEvent finishedEvent = (SwitchTimeEvent) input;
                long finishedStartMillis = finishedEvent.switchStartMillis;
                AiCoreBaseModelSwitchShutdownWorker shutdownWorker = (AiCoreBaseModelSwitchShutdownWorker) this.secondary;
                long nowMillis = shutdownWorker.clock.now().toEpochMilli();
                int finishedState = finishedEvent.switchState;
                BaseModelSwitchState finishedSwitch = (BaseModelSwitchState) primary;
                long finishedPreviousHash = finishedSwitch.getPreviousBaseModelVersionName().hashCode();
                long finishedVersionHash = finishedSwitch.getBaseModelVersionName().hashCode();
                int finishedGroupCount = ((dni) finishedSwitch.getFileGroupsSwitchingBaseModel()).c;
                // Records the switch with its stored start, the current clock reading as end, and
                // the same hashed version names and group count as case 8.
                shutdownWorker.inferenceStats.record(finishedStartMillis, nowMillis, finishedState, true, finishedPreviousHash, finishedVersionHash, finishedGroupCount, false, false);
                esk resetBuilderBase = (esk) finishedEvent.a(5, null);
                resetBuilderBase.v(finishedEvent);
                ProtoBuilder resetBuilder = (ProtoBuilder) resetBuilderBase;
                if (!resetBuilder.b.z()) {
                    resetBuilder.t();
                }
                SwitchTimeEvent clearedStart = (SwitchTimeEvent) resetBuilder.b;
                // The masks -2 and -3 clear bits 0 and 1 and keep all other bits. Start time and
                // state are also zeroed, so the next case-1 call stamps a fresh start time.
                clearedStart.bitField0_ &= -2;
                clearedStart.switchStartMillis = 0L;
                if (!resetBuilder.b.z()) {
                    resetBuilder.t();
                }
                SwitchTimeEvent clearedState = (SwitchTimeEvent) resetBuilder.b;
                clearedState.bitField0_ &= -3;
                clearedState.switchState = 0;
                return (SwitchTimeEvent) resetBuilder.q();
            case 13:
                // Appends to the captured list rather than a new one and returns that same list,
                // so URIs from earlier calls stay in it. Each expired group that allows any
                // network adds one URI per file under its group directory; other groups add
                // nothing.
                for (GroupExpiration groupExpiration : (List<GroupExpiration>) input) {
                    GroupMetadata expiredGroup = groupExpiration.metadata();
                    if (MddUtil.allowsAnyNetwork(expiredGroup)) {
                        for (DataFile dataFile : (Iterable<DataFile>) expiredGroup.files) {
                            ExpirationState expirationState = (ExpirationState) primary;
                            djd instanceId = expirationState.instanceId;
                            ((List) this.secondary).add(MddUtil.appendFilePath(MddUtil.getGroupDirectoryUri((Context) expirationState.context, instanceId, expiredGroup), dataFile));
                        }
                    }
                }
                return this.secondary;
            case 14:
                dmb fileUris = (dmb) input;
                GroupMetadata groupMetadata = (GroupMetadata) primary;
                GroupController groupController = (GroupController) this.secondary;
                // Every file of the group must appear in the matched map. The first missing file
                // is logged as corruption and returns false, and a group with no files returns
                // true.
                dmb matchedFiles = groupController.matchFiles(groupController.lookupFiles(groupMetadata), fileUris);
                for (DataFile groupFile : (Iterable<DataFile>) groupMetadata.files) {
                    if (!matchedFiles.containsKey(groupFile)) {
                        Object[] logArgs = {"FileGroupManager", groupMetadata.groupName, groupFile.fileId};
                        int logLevel = LogUtil.unset;
                        doe logger = LoggerHolder.logger;
                        ((dol) ((dol) logger.g()).N(598)).B("%s: Detected corruption of isolated structure for group %s %s", logArgs);
                        ((dol) logger.g()).C();
                        return false;
                    }
                }
                return true;
            case 15:
                // Passes the captured value through unchanged. A false input first stores
                // VERIFICATION_FAILED in the controller's state store.
                if (!((Boolean) input).booleanValue()) {
                    int state = GroupStates.VERIFICATION_FAILED;
                    ((GroupController) primary).stateStore.setValue(state);
                }
                return this.secondary;
            case 16:
                dmb uriMap = (dmb) input;
                Iterator fileEntries = ((dmb) this.secondary).entrySet().e_3();
                while (fileEntries.hasNext()) {
                    Map.Entry entry = (Map.Entry) fileEntries.next();
                    // Entries with a null version, or a version absent from the input map, are
                    // skipped. The rest put file-to-URI pairs into the captured builder, whose
                    // built result is returned.
                    FileGroupVersion fileGroupVersion = (FileGroupVersion) entry.getValue();
                    if (fileGroupVersion != null && uriMap.containsKey(fileGroupVersion)) {
                        DataFile fileGroupKey2 = (DataFile) entry.getKey();
                        Uri uri = (Uri) uriMap.get(fileGroupVersion);
                        ((dlz) primary).d(fileGroupKey2, uri);
                    }
                }
                return ((dlz) primary).f();
            case 17:
                FileGroupsMetadata fileGroupsMetadata = (FileGroupsMetadata) input;
                esk metadataBuilderBase = (esk) fileGroupsMetadata.a(5, null);
                metadataBuilderBase.v(fileGroupsMetadata);
                ProtoBuilder metadataBuilder = (ProtoBuilder) metadataBuilderBase;
                Iterator groupKeys = Collections.unmodifiableMap(fileGroupsMetadata.groups).keySet().iterator();
                while (groupKeys.hasNext()) {
                    // Each stored key string is parsed and appended to the captured list. A key
                    // that fails to parse is logged and removed from the builder, so the returned
                    // metadata no longer holds it.
                    String serializedKey = (String) groupKeys.next();
                    try {
                        ((List) this.secondary).add(MddUtil.deserializeFileKeyProto(serializedKey));
                    } catch (InvalidProtoException e) {
                        LogUtil.logInfo(e, "Failed to deserialize groupKey:".concat(String.valueOf(serializedKey)));
                        metadataBuilder.removeGroup(serializedKey);
                        LogUtil.logDebug("%s: Deleting null file group ", "ProtoDataStoreFileGroupsMetadata");
                    }
                }
                return (FileGroupsMetadata) metadataBuilder.q();
            case 18:
                FileGroupsMetadata currentMetadata = (FileGroupsMetadata) input;
                esk putBuilderBase = (esk) currentMetadata.a(5, null);
                putBuilderBase.v(currentMetadata);
                ProtoBuilder putBuilder = (ProtoBuilder) putBuilderBase;
                // Stores the captured group metadata under the captured key string and returns the
                // built metadata.
                putBuilder.putGroup((String) this.secondary, (GroupMetadata) primary);
                return (FileGroupsMetadata) putBuilder.q();
            case 19:
                GroupStatusMap groupStatusMap = (GroupStatusMap) input;
                dlz mapBuilder = new dlz();
                Iterator versions = ((dmg) this.secondary).e_3();
                while (versions.hasNext()) {
                    FileGroupVersion version = (FileGroupVersion) versions.next();
                    Map statusTable = Collections.unmodifiableMap(groupStatusMap.statuses);
                    InferenceRunner inferenceRunner = (InferenceRunner) primary;
                    MddUtil util = inferenceRunner.util;
                    // Each version's lookup key is serialized with the runner's keyContext and
                    // util. Versions whose key has no status entry are left out of the returned
                    // map.
                    GroupStatusInfo groupStatusInfo = (GroupStatusInfo) statusTable.get(MddUtil.serializeFileKeyForVersion(version, inferenceRunner.keyContext, util));
                    if (groupStatusInfo != null) {
                        mapBuilder.d(version, groupStatusInfo);
                    }
                }
                return mapBuilder.f();
            default:
                GroupStatusMap statusMap = (GroupStatusMap) input;
                esk statusBuilderBase = (esk) statusMap.a(5, null);
                statusBuilderBase.v(statusMap);
                ProtoBuilder statusBuilder = (ProtoBuilder) statusBuilderBase;
                // Also runs for any index above 19 or below 0. It stores the captured status info
                // under the captured key string and returns the built map.
                statusBuilder.putGroupStatus((String) this.secondary, (GroupStatusInfo) primary);
                return (GroupStatusMap) statusBuilder.q();
        }
    }
}
