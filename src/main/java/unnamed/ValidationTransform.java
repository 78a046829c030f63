/*
 * Applies one of twenty-one small functions to its input, chosen in a by id, with target as the
 * one captured value each function reads. Each case casts target and the input to the types it
 * expects. Examples are FeatureDownloadValidator for ids 0 and 1, a GroupList for ids 3 and 4, a
 * Map for id 5, an EngineConfig for most of ids 6 to 17 and a dlu builder for id 19, so a
 * mismatched id and target fail with ClassCastException. Several cases build changed copies of
 * protos through builders rather than writing the input, some read a value for the target's
 * featureId, and others filter or test collections.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.google.android.apps.aicore.service.impl.AiCoreShutdownWorker;

import java.util.Collections;
import java.util.Optional;
import java.util.stream.Stream;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/** Function whose behaviour is picked by {@code id}; {@code target} holds the captured value. */
public final class ValidationTransform implements diy {
    /**
     * Picks the case in a; any value outside 0 to 19 falls to the default entries-key lookup.
     */
    private final int id;
    public final Object target;

    public ValidationTransform(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.id) {
            // Notifies the validator's lifecycle and returns the status unchanged, so
            // FeatureDownloadValidator.a yields the same status its branch computed.
            case 0:
                DownloadLifecycle lifecycle = ((FeatureDownloadValidator) this.target).lifecycle;
                crw status = (crw) obj;
                lifecycle.onValidated();
                return status;
            case 1:
                crw result = (crw) obj;
                // Work is scheduled only for SUCCESS when the
                // AicModels__enable_aicore_restart_on_data_update flag, read with default false,
                // is on; the status is returned unchanged either way.
                if (result.equals(crw.SUCCESS) && ((FeatureDownloadValidator) this.target).config.store.getBoolean(new BooleanFlag("AicModels__enable_aicore_restart_on_data_update", false))) {
                    LogUtil.log(FeatureDownloadValidator.LOGGER.e(), "Scheduling AICore shutdown on next idle after data update.", '\u0018');
                    Context context = ((FeatureDownloadValidator) this.target).context;
                    LogUtil.log(FeatureShutdownScheduler.logger.e(), "AICore: Scheduling shutdown on next idle state.", '\u0124');
                    // A one-time AiCoreShutdownWorker request carries the tag
                    // "NEXT_IDLE_AICORE_SHUTDOWN_WORK", and the constraints require an idle device
                    // and a battery that is not low.
                    WorkRequestSpec requestBuilder = new OneTimeRequestBuilder(AiCoreShutdownWorker.class).addTag("NEXT_IDLE_AICORE_SHUTDOWN_WORK");
                    ConstraintsBuilder constraintsBuilder = new ConstraintsBuilder();
                    constraintsBuilder.deviceIdle = true;
                    constraintsBuilder.requiresBatteryNotLow = true;
                    WorkItem request = requestBuilder.setConstraints(constraintsBuilder.build()).build();
                    // Enqueued as unique work under the same name as the tag, so
                    // ExistingWorkPolicy.a governs what happens when such work is already queued.
                    WorkScheduler.getInstance(context).enqueueUniqueWork("NEXT_IDLE_AICORE_SHUTDOWN_WORK", ExistingWorkPolicy.a, request);
                }
                return result;
            case 2:
                Optional optional = (Optional) obj;
                // An empty Optional does nothing; otherwise the state goes to ActionConsumer id 1,
                // and only if the manager's activeManifest is present. Returns null in both cases.
                if (!optional.isEmpty()) {
                    BaseModelSwitchManager baseModelSwitchManager = (BaseModelSwitchManager) this.target;
                    BaseModelSwitchState baseModelSwitchState = (BaseModelSwitchState) optional.get();
                    baseModelSwitchManager.activeManifest.ifPresent(new ActionConsumer(baseModelSwitchManager, baseModelSwitchState, 1));
                }
                return null;
            case 3:
                // Collects ids from the input, then keeps the target entries that pass TypeFilter
                // 8 and collects them into a dmb. Keys come from KeyFunction 11 and values from
                // MddMapper id 2 over those ids.
                FeatureSet ids = BaseModelSwitchManager.collectIds((dly) obj);
                return (dmb) (((GroupList) this.target).entries).stream().filter(new TypeFilter(8)).collect(dku.a(new KeyFunction(11), new MddMapper(ids, 2)));
            case 4:
                ModelConfig modelConfig = (ModelConfig) obj;
                GroupList groupList = (GroupList) this.target;
                esk builder4 = (esk) modelConfig.a(5, null);
                builder4.v(modelConfig);
                AllowlistConfigBuilder allowlistConfigBuilder = (AllowlistConfigBuilder) builder4;
                // Places the target list in a copy of the config. With bit 1 unset it becomes
                // active and bitField0_ goes from 0 to 1. With bit 1 set, it replaces active when
                // hasSameBuildId holds. Otherwise it becomes next, and bitField0_ goes from 1 to
                // 3.
                if ((modelConfig.bitField0_ & 1) != 0) {
                    if (BaseModelSwitchManager.hasSameBuildId(groupList, modelConfig)) {
                        // t() runs whenever b.z() is false before a field of b is written; the
                        // same guard precedes every such write in this class.
                        if (!allowlistConfigBuilder.b.z()) {
                            allowlistConfigBuilder.t();
                        }
                        ModelConfig modelConfig2 = (ModelConfig) allowlistConfigBuilder.b;
                        groupList.getClass();
                        modelConfig2.active = groupList;
                        modelConfig2.bitField0_ |= 1;
                    } else {
                        if (!allowlistConfigBuilder.b.z()) {
                            allowlistConfigBuilder.t();
                        }
                        ModelConfig modelConfig3 = (ModelConfig) allowlistConfigBuilder.b;
                        groupList.getClass();
                        modelConfig3.next = groupList;
                        modelConfig3.bitField0_ |= 2;
                    }
                } else {
                    if (!allowlistConfigBuilder.b.z()) {
                        allowlistConfigBuilder.t();
                    }
                    ModelConfig modelConfig4 = (ModelConfig) allowlistConfigBuilder.b;
                    groupList.getClass();
                    modelConfig4.active = groupList;
                    modelConfig4.bitField0_ |= 1;
                }
                // For the log, each slot's build id comes from the key of its first entry, with a
                // null key read as the default, and an unset slot logs "empty".
                ModelConfig built = (ModelConfig) allowlistConfigBuilder.q();
                String activeBuildId;
                if ((built.bitField0_ & 1) != 0) {
                    GroupList groupList2 = built.active;
                    if (groupList2 == null) {
                        groupList2 = GroupList.DEFAULT_INSTANCE;
                    }
                    FileGroupKey fileGroupKey = ((GroupEntry) groupList2.entries.get(0)).key;
                    if (fileGroupKey == null) {
                        fileGroupKey = FileGroupKey.DEFAULT_INSTANCE;
                    }
                    activeBuildId = String.valueOf(fileGroupKey.buildId);
                } else {
                    activeBuildId = "empty";
                }
                String nextBuildId;
                if ((built.bitField0_ & 2) != 0) {
                    GroupList groupList3 = built.next;
                    if (groupList3 == null) {
                        groupList3 = GroupList.DEFAULT_INSTANCE;
                    }
                    FileGroupKey fileGroupKey2 = ((GroupEntry) groupList3.entries.get(0)).key;
                    if (fileGroupKey2 == null) {
                        fileGroupKey2 = FileGroupKey.DEFAULT_INSTANCE;
                    }
                    nextBuildId = String.valueOf(fileGroupKey2.buildId);
                } else {
                    nextBuildId = "empty";
                }
                ((dol) ((dol) BaseModelSwitchManager.LOGGER.e()).N(67)).z("Cached data state: activeBuildId=%s, nextBuildId=%s", activeBuildId, nextBuildId);
                return built;
            case 5:
                SwitchTimeEvent switchTimeEvent = (SwitchTimeEvent) obj;
                esk builder5 = (esk) switchTimeEvent.a(5, null);
                builder5.v(switchTimeEvent);
                AllowlistConfigBuilder allowlistConfigBuilder2 = (AllowlistConfigBuilder) builder5;
                if (!allowlistConfigBuilder2.b.z()) {
                    allowlistConfigBuilder2.t();
                }
                SwitchTimeEvent switchTimeEvent2 = (SwitchTimeEvent) allowlistConfigBuilder2.b;
                SwitchTimeEvent switchTimeEvent3 = SwitchTimeEvent.DEFAULT_INSTANCE;
                // When valueMap.b is false, the field is first replaced with valueMap.a(), and
                // only then are all target entries put into it. Under Map.putAll, a key already
                // present takes the target's value.
                eto valueMap = switchTimeEvent2.secondaryValues;
                if (!valueMap.b) {
                    switchTimeEvent2.secondaryValues = valueMap.a();
                }
                switchTimeEvent2.secondaryValues.putAll((Map) this.target);
                return (SwitchTimeEvent) allowlistConfigBuilder2.q();
            case 6:
                dmb fdMap2 = (dmb) obj;
                parse: {
                    ModelConfig parsedModel;
                    try {
                        try {
                            // Opens the "materialized_model_proto_bytes" descriptor and parses a
                            // ModelConfig from it with the ModelConfig parser.
                            ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) fdMap2.get("materialized_model_proto_bytes");
                            parcelFileDescriptor.getClass();
                            parsedModel = (ModelConfig) CompatUtils.parseFromStream(parcelFileDescriptor, (eua) ModelConfig.DEFAULT_INSTANCE.a(7, null));
                        } catch (IOException e3) {
                            ((dol) ((dol) ((dol) FeatureRepository2.logger.f()).i(e3)).N(137)).q("Failed to parse model proto.");
                            // An IOException is logged and leaves the block, so the fallback below
                            // returns the target's modelConfig, or its default when null.
                            break parse;
                        }
                    } catch (Throwable th) {
                        // Any other Throwable closes every descriptor in the map before it is
                        // rethrown, so each exit path, including the two below, calls closeAll
                        // exactly once.
                        CommonUtils.closeAll(fdMap2);
                        throw th;
                    }
                    CommonUtils.closeAll(fdMap2);
                    return parsedModel;
                }
                CommonUtils.closeAll(fdMap2);
                ModelConfig fallbackModel = ((EngineConfig) this.target).modelConfig;
                return fallbackModel == null ? ModelConfig.DEFAULT_INSTANCE : fallbackModel;
            case 7:
                don logTag = GroupNameConstants.logger;
                // Returns the value MultiFunction 14 maps from the first element matching
                // FilterPredicate2 id 1 over the target, or 0L when nothing matches.
                return (Long) ((dly) obj).stream().filter(new FilterPredicate2(this.target, 1)).findFirst().map(new MultiFunction(14)).orElse(0L);
            case 8:
                don logTag2 = GroupNameConstants.logger;
                SwitchTimeEvent switchTimeEvent4 = (SwitchTimeEvent) obj;
                int featureId = ((EngineConfig) this.target).featureId;
                Map map = switchTimeEvent4.primaryValues;
                Integer featureKey = Integer.valueOf(featureId);
                // Reads the target's featureId from primaryValues. For example, featureId 7 with
                // {7: 120} returns 120, and a missing key returns 0L.
                if (map.containsKey(featureKey)) {
                    return ((Long) map.get(featureKey)).longValue();
                }
                return 0L;
            case 9:
                don logTag3 = GroupNameConstants.logger;
                // Gives Integer 1 when flaggedFeatures has the featureId as a key, otherwise 0.
                return Integer.valueOf(((SwitchTimeEvent) obj).flaggedFeatures.containsKey(((EngineConfig) this.target).featureId) ? 1 : 0);
            case 10:
                SwitchTimeEvent switchTimeEvent5 = (SwitchTimeEvent) obj;
                don logTag4 = GroupNameConstants.logger;
                esk builder10 = (esk) switchTimeEvent5.a(5, null);
                builder10.v(switchTimeEvent5);
                AllowlistConfigBuilder allowlistConfigBuilder3 = (AllowlistConfigBuilder) builder10;
                // Returns a copy built through a builder in which putFeatureFlag sets the target's
                // featureId to true.
                allowlistConfigBuilder3.putFeatureFlag(((EngineConfig) this.target).featureId, true);
                return (SwitchTimeEvent) allowlistConfigBuilder3.q();
            case 11:
                Object[] formatArgs = new Object[2];
                formatArgs[0] = "extra_features_bytes";
                dls featureSet = (dmg) obj;
                formatArgs[1] = this.target.getClass().getName();
                Executor executor = ((AiCoreFeatureManager) this.target).callbackExecutor;
                try {
                    ((dol) ((dol) ModelFiles.logger.e()).N(96)).t("Convert features: %s to ParcelFileDescriptor", featureSet);
                    don logTag5 = InferenceInfoBuilder.logger;
                    // The key joins "extra_features_bytes" and the target's runtime class name
                    // with an underscore between them.
                    String key = String.format("%s_%s", formatArgs);
                    AllowlistConfigBuilder featuresBuilder = (AllowlistConfigBuilder) FeaturesProto.DEFAULT_INSTANCE.l();
                    dly featureList = featureSet.d();
                    if (!featuresBuilder.b.z()) {
                        featuresBuilder.t();
                    }
                    FeaturesProto featuresProto = (FeaturesProto) featuresBuilder.b;
                    esx protoList = featuresProto.features;
                    // When protoList.c() is false, the list is first replaced through esp.q, and
                    // then every feature from featureSet.d() is copied in by eqw.j.
                    if (!protoList.c()) {
                        featuresProto.features = esp.q(protoList);
                    }
                    eqw.j(featureList, featuresProto.features);
                    // The built proto is written through CompatUtils.writeToPipe on the manager's
                    // callbackExecutor and paired with the key by dmb.f. An IOException is logged
                    // and returns dnn.a instead.
                    return dmb.f(key, CompatUtils.writeToPipe(featuresBuilder.q(), executor));
                } catch (IOException e4) {
                    LogUtil.logWithCause(ModelFiles.logger.g(), "Failed to convert features to ParcelFileDescriptor", 'a', e4);
                    return dnn.a;
                }
            case 12:
                don logTag6 = AiCoreFeatureManager.logger;
                SwitchTimeEvent switchTimeEvent6 = (SwitchTimeEvent) obj;
                int featureId2 = ((EngineConfig) this.target).featureId;
                Map map2 = switchTimeEvent6.secondaryValues;
                Integer featureKey2 = Integer.valueOf(featureId2);
                // Same lookup as id 8 but in secondaryValues, again 0L when the featureId is
                // absent.
                if (map2.containsKey(featureKey2)) {
                    return ((Long) map2.get(featureKey2)).longValue();
                }
                return 0L;
            case 13:
                don logTag7 = AiCoreFeatureManager.logger;
                // Keeps the elements that pass FilterPredicate2 id 0 over the target and collects
                // them with dku.a.
                Stream filter = ((dly) obj).stream().filter(new FilterPredicate2(this.target, 0));
                int initMarker = dly.d;
                return (dly) filter.collect(dku.a);
            case 14:
                don logTag8 = AiCoreFeatureManager.logger;
                KnownFeatures knownFeatures = (KnownFeatures) obj;
                FilterPredicate2 filterPredicate2 = new FilterPredicate2(this.target, 2);
                // Ranks by list order: a match among downloaded control or treatment features
                // gives 3, otherwise a match among downloadable control features gives 1, else 0.
                // A feature that is both downloaded and downloadable therefore gives 3.
                return Integer.valueOf(knownFeatures.getDownloadedControlFeatures().stream().anyMatch(filterPredicate2) || knownFeatures.getDownloadedTreatmentFeatures().stream().anyMatch(filterPredicate2) ? 3 : knownFeatures.getDownloadableControlFeatures().stream().anyMatch(filterPredicate2) ? 1 : 0);
            case 15:
                don logTag9 = AiCoreFeatureManager.logger;
                return BaseModelSwitchManager.getTotalSize((FileGroupKey) obj, (dmg) this.target);
            case 16:
                don logTag10 = AiCoreFeatureManager.logger;
                FileGroup fileGroup = (FileGroup) obj;
                // A null file group skips to the IllegalStateException below, whose message
                // carries the target's featureId and featureVersion.
                if (fileGroup != null) {
                    String path = Uri.parse(fileGroup.url).getPath();
                    path.getClass();
                    // Strips one leading slash, so a URL path "/models/a" becomes "models/a". A
                    // URL with no path makes path.getClass() throw NullPointerException.
                    String relativePath = path.replaceAll("^/", "");
                    EngineConfig engineConfig2 = (EngineConfig) this.target;
                    esp model = engineConfig2.modelConfig;
                    if (model == null) {
                        model = ModelConfig.DEFAULT_INSTANCE;
                    }
                    esk modelBuilder = (esk) model.a(5, null);
                    modelBuilder.v(model);
                    AllowlistConfigBuilder allowlistConfigBuilder4 = (AllowlistConfigBuilder) modelBuilder;
                    ModelConfig currentModel = engineConfig2.modelConfig;
                    esp baseModel = (currentModel == null ? ModelConfig.DEFAULT_INSTANCE : currentModel).baseModel;
                    if (baseModel == null) {
                        baseModel = BaseModel.DEFAULT_INSTANCE;
                    }
                    esk baseModelBuilder = (esk) baseModel.a(5, null);
                    baseModelBuilder.v(baseModel);
                    AllowlistConfigBuilder allowlistConfigBuilder5 = (AllowlistConfigBuilder) baseModelBuilder;
                    ModelConfig sourceModel = engineConfig2.modelConfig;
                    BaseModel sourceBaseModel = (sourceModel == null ? ModelConfig.DEFAULT_INSTANCE : sourceModel).baseModel;
                    // The relative path is joined with the current base model path by dvw.a. Then
                    // it is written into a base model copy (bit 2) and that copy into a model
                    // config copy (bit 512), and the config copy is returned.
                    String joinedPath = dvw.a(relativePath, (sourceBaseModel == null ? BaseModel.DEFAULT_INSTANCE : sourceBaseModel).path);
                    if (!allowlistConfigBuilder5.b.z()) {
                        allowlistConfigBuilder5.t();
                    }
                    BaseModel baseModelProto = (BaseModel) allowlistConfigBuilder5.b;
                    baseModelProto.bitField0_ |= 2;
                    baseModelProto.path = joinedPath;
                    if (!allowlistConfigBuilder4.b.z()) {
                        allowlistConfigBuilder4.t();
                    }
                    ModelConfig modelProto = (ModelConfig) allowlistConfigBuilder4.b;
                    BaseModel builtBaseModel = (BaseModel) allowlistConfigBuilder5.q();
                    builtBaseModel.getClass();
                    modelProto.baseModel = builtBaseModel;
                    modelProto.bitField0_ |= 512;
                    return (ModelConfig) allowlistConfigBuilder4.q();
                }
                EngineConfig engineConfig3 = (EngineConfig) this.target;
                throw new IllegalStateException(String.format("Failed to get downloaded feature client file group for feature id: %d, version: %d.", new Object[]{engineConfig3.featureId, engineConfig3.featureVersion}));
            case 17:
                don logTag11 = AiCoreFeatureManager.logger;
                SwitchTimeEvent switchTimeEvent7 = (SwitchTimeEvent) obj;
                // Returns the input itself when featureIds already holds the id, so repeated calls
                // add no duplicate; otherwise it returns a copy with the id added.
                if (switchTimeEvent7.featureIds.contains(((EngineConfig) this.target).featureId)) {
                    return switchTimeEvent7;
                }
                esk builder17 = (esk) switchTimeEvent7.a(5, null);
                builder17.v(switchTimeEvent7);
                AllowlistConfigBuilder allowlistConfigBuilder6 = (AllowlistConfigBuilder) builder17;
                allowlistConfigBuilder6.addFeatureId(((EngineConfig) this.target).featureId);
                return (SwitchTimeEvent) allowlistConfigBuilder6.q();
            case 18:
                don logTag12 = AiCoreFeatureManager.logger;
                Stream filter2 = ((dly) obj).stream().filter(new TypeFilter(17));
                int initMarker2 = dly.d;
                dly groups = (dly) filter2.collect(dku.a);
                // Keeps groups matching TypeFilter 17 and returns true only when none of them
                // matches TypeFilter 18 or FilterPredicate2 id 3 over the target. An empty input
                // gives true.
                return Boolean.valueOf(!groups.stream().anyMatch(new TypeFilter(18)) && !groups.stream().anyMatch(new FilterPredicate2(this.target, 3)));
            case 19:
                List list = (List) obj;
                int defaultMode = RewriteEngine.DEFAULT_MODE;
                dlu listBuilder = (dlu) this.target;
                // Hands the list to the target builder through h and returns f(); the same builder
                // is used on every call of this instance.
                listBuilder.h(list);
                return listBuilder.f();
            default:
                // For any other id, checks whether the target is a key of the input
                // EntryMapProto's entries, read through an unmodifiable view.
                return Boolean.valueOf(Collections.unmodifiableMap(((EntryMapProto) obj).entries).containsKey(this.target));
        }
    }
}
