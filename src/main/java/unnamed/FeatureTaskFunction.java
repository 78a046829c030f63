package unnamed;

import com.google.android.apps.aicore.filestore.mdd.AiCoreStorageUsageReportingWorker;
import com.google.android.apps.aicore.ulm.LargeLanguageModelWrapper;

import java.util.Optional;
import java.util.stream.Stream;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class FeatureTaskFunction implements AsyncFunction {
    private final int switching_field;
    public final Object value;
    public final Object owner;

    public FeatureTaskFunction(Object value, Object owner, int i) {
        this.switching_field = i;
        this.value = value;
        this.owner = owner;
    }

    public FeatureTaskFunction(Object owner, Object value, int i, byte[] marker) {
        this.switching_field = i;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final ListenableFuture apply(Object obj) throws FileNotFoundException {
        switch (this.switching_field) {
            case 0: {
                Integer status = (Integer) obj;
                int intValue = status;
                Object sessionObject = this.value;
                Object callback = this.owner;
                if (intValue != 0) {
                    if (intValue != 1 && intValue != 2) {
                        if (intValue != 3) {
                            Objects.toString(status);
                            return MddUtil.immediateFailedFuture(ServiceException.create("Unexpected feature status: ".concat(String.valueOf(status))));
                        }
                        FeatureSession featureSession2 = (FeatureSession) sessionObject;
                        featureSession2.feature.getFeatureName();
                        featureSession2.executor.execute(new DispatchRunnable(sessionObject, callback, 3, (byte[]) null));
                        return ImmediateFutures.NULL_FUTURE;
                    }
                    FeatureSession featureSession = (FeatureSession) sessionObject;
                    ServiceConfig aiCoreClient = featureSession.client;
                    FeatureInfo featureInfo = featureSession.feature;
                    ServiceConfig serviceConfig = (ServiceConfig) aiCoreClient;
                    return FutureChain.transformAsync(serviceConfig.getCurrentVersion(), new MddDownloadTask((Object) aiCoreClient, (Object) featureInfo, callback, 1, (byte[]) null), serviceConfig.sequentialExecutor);
                }
                Executor executor = ((FeatureSession) sessionObject).executor;
                ServiceException unavailable = ServiceException.create("Feature is unavailable.");
                executor.execute(new FailureRunnable(sessionObject, callback, (Object) unavailable, 8, (byte[]) null));
                return MddUtil.immediateFailedFuture(unavailable);
            }
            case 1:
                if (((Integer) obj).intValue() == 3) {
                    IntelligenceHelper intelligenceHelper = (IntelligenceHelper) this.owner;
                    FeaturePreparer currentPreparer = intelligenceHelper.preparer;
                    if (currentPreparer != null) {
                        return currentPreparer.prepare();
                    }
                    Object featureObject = this.value;
                    FeatureInfo featureInfo2 = (FeatureInfo) featureObject;
                    if (featureInfo2.getType() == 3) {
                        ServiceConfig aiCoreClient3 = intelligenceHelper.client;
                        FileGroupBuilder fileGroupBuilder = new FileGroupBuilder((byte[]) null, (char[]) null, (byte[]) null, (byte[]) null);
                        fileGroupBuilder.aiCoreClient = aiCoreClient3;
                        fileGroupBuilder.downloadCallback = new DownloadCallbackImpl(2);
                        fileGroupBuilder.feature = featureObject;
                        Object builtClient = fileGroupBuilder.aiCoreClient;
                        Object builtCallback;
                        Object builtFeature;
                        if (builtClient == null || (builtCallback = fileGroupBuilder.downloadCallback) == null || (builtFeature = fileGroupBuilder.feature) == null) {
                            StringBuilder missing = new StringBuilder();
                            if (fileGroupBuilder.aiCoreClient == null) {
                                missing.append(" aiCoreClient");
                            }
                            if (fileGroupBuilder.downloadCallback == null) {
                                missing.append(" downloadCallback");
                            }
                            if (fileGroupBuilder.feature == null) {
                                missing.append(" feature");
                            }
                            throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
                        }
                        SessionParams sessionParams = new SessionParams((ServiceConfig) builtClient, (DownloadCallback2) builtCallback, (FeatureInfo) builtFeature);
                        ServiceConfig paramsClient = sessionParams.aiCoreClient;
                        FeatureInfo paramsFeature = sessionParams.feature;
                        DownloadCallback2 paramsCallback = sessionParams.downloadCallback;
                        intelligenceHelper.preparer = new StandardFeatureSession(paramsClient, paramsFeature, paramsCallback);
                    } else if (featureInfo2.getType() == 4) {
                        ServiceConfig aiCoreClient4 = intelligenceHelper.client;
                        FileGroupBuilder fileGroupBuilder = new FileGroupBuilder(null, null, null, null, null, null);
                        fileGroupBuilder.aiCoreClient = aiCoreClient4;
                        fileGroupBuilder.downloadCallback = new DownloadCallbackImpl(0);
                        fileGroupBuilder.feature = featureObject;
                        Object builtClient = fileGroupBuilder.aiCoreClient;
                        Object builtCallback;
                        Object builtFeature;
                        if (builtClient == null || (builtCallback = fileGroupBuilder.downloadCallback) == null || (builtFeature = fileGroupBuilder.feature) == null) {
                            StringBuilder missing = new StringBuilder();
                            if (fileGroupBuilder.aiCoreClient == null) {
                                missing.append(" aiCoreClient");
                            }
                            if (fileGroupBuilder.downloadCallback == null) {
                                missing.append(" downloadCallback");
                            }
                            if (fileGroupBuilder.feature == null) {
                                missing.append(" feature");
                            }
                            throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
                        }
                        LegacySessionParams sessionParams = new LegacySessionParams((ServiceConfig) builtClient, (DownloadCallback2) builtCallback, (FeatureInfo) builtFeature);
                        FeatureInfo featureInfo3 = sessionParams.feature;
                        int classInit = LegacyFeatureSession.$r8$clinit;
                        FeatureSession featureSession4;
                        if (featureInfo3.getType() == 8) {
                            ServiceConfig aiCoreClient5 = sessionParams.aiCoreClient;
                            DownloadCallback2 downloadCallback2 = sessionParams.downloadCallback;
                            featureSession4 = new ExtendedFeatureSession(aiCoreClient5, featureInfo3, downloadCallback2);
                        } else {
                            featureSession4 = new LegacyFeatureSession(sessionParams.aiCoreClient, featureInfo3, sessionParams.downloadCallback);
                        }
                        intelligenceHelper.preparer = featureSession4;
                    } else {
                        if (featureInfo2.getType() != 1) {
                            ((FeatureLog) ((FeatureLog) IntelligenceHelper.LOGGER.getWarningLogger()).withCode(8)).log("Unsupported feature type for preloading: %s", featureInfo2.getType());
                            return ImmediateFutures.NULL_FUTURE;
                        }
                        ServiceConfig aiCoreClient2 = intelligenceHelper.client;
                        DownloadCallbackImpl downloadCallback = new DownloadCallbackImpl(1);
                        intelligenceHelper.preparer = new ModelFeatureSession(aiCoreClient2, featureInfo2, downloadCallback);
                    }
                    return intelligenceHelper.preparer.prepare();
                }
                LogUtil.log(IntelligenceHelper.LOGGER.getLogger(), "Feature is not available. Skipping preloading.", '\u0004');
                return ImmediateFutures.NULL_FUTURE;
            case 2: {
                FdMap fdMap = (FdMap) obj;
                boolean empty = fdMap.isEmpty();
                boolean available = false;
                if (empty) {
                    int variantNumber = FeatureVariant.getVariantNumber(((EngineConfig) this.value).featureVariant);
                    if ((variantNumber == 0 ? FeatureVariant.DEFAULT : variantNumber) == FeatureVariant.TARGET) {
                        available = true;
                    }
                } else {
                    available = true;
                }
                EngineConfig engineConfig = (EngineConfig) this.value;
                Checks.checkArgument(available, "Failed to fetch file descriptors for feature: %s. The feature may not be available.", engineConfig.featureKey);
                ((FeatureLog) ((FeatureLog) FeatureRepository2.logger.getLogger()).withCode(133)).log("Fetched file descriptors for feature: %s", engineConfig.featureKey);
                LargeLanguageModelWrapper wrapper;
                try {
                    ModelSpec modelSpec = engineConfig.modelSpec;
                    wrapper = ((WrapperProvider) this.owner).loadWrapperWithOptions(modelSpec == null ? ModelSpec.DEFAULT : modelSpec, fdMap);
                } finally {
                    CommonUtils.closeAll(fdMap);
                }
                return MddUtil.immediateFuture(wrapper);
            }
            case 3: {
                FeatureSet buildIds = (FeatureSet) ((ImmutableList) obj).stream().map(new MultiFunction(8)).collect(Collectors2.TO_SET);
                if (buildIds == null) {
                    throw new NullPointerException("Null buildIds");
                }
                ((AiCoreStorageStatsBuilder) this.owner).buildIds = buildIds;
                return ((AiCoreStorageUsageReportingWorker) this.value).inferenceStats.fetch();
            }
            case 4: {
                Optional empty = Optional.empty();
                return ((GroupNameConstants) this.owner).processGroup((EngineConfig) this.value, empty);
            }
            case 5: {
                ModelSpec modelSpec = (ModelSpec) obj;
                GroupNameConstants groupNameConstants = (GroupNameConstants) this.owner;
                File file = new File(groupNameConstants.baseDir);
                List list = GroupNameConstants.listFileNames(modelSpec);
                int size = list.size();
                FdMapCollector fdMapCollector = (FdMapCollector) this.value;
                for (int i = 0; i < size; i++) {
                    String fileName = (String) list.get(i);
                    FdMap fdMap = ModelFiles.bundleFiles(file, new File(file, fileName).getParentFile());
                    fdMapCollector.add(fdMap);
                }
                return MddUtil.immediateFuture(fdMapCollector.build());
            }
            case 6: {
                ValidationTransform task = new ValidationTransform(this.value, 10);
                GroupNameConstants groupNameConstants = (GroupNameConstants) this.owner;
                ScheduledExecutorService scheduledExecutor = groupNameConstants.scheduledExecutor;
                return groupNameConstants.pdsClient.fetchWith(task, scheduledExecutor);
            }
            case 7:
                return ((GroupNameConstants) this.owner).loadFeature((EngineConfig) this.value);
            case 8: {
                GroupNameConstants groupNameConstants3 = (GroupNameConstants) this.owner;
                Object config = this.value;
                if (groupNameConstants3.featureRegistry.getFeatureList().stream().noneMatch(new CaseFilter(config, 19))) {
                    return MddUtil.immediateFuture(0);
                }
                ModelSpec modelSpec = ((EngineConfig) config).modelSpec;
                Stream stream = GroupNameConstants.getSubModels(modelSpec == null ? ModelSpec.DEFAULT : modelSpec).map(new FeatureDescriptorMapper(this.owner, config, 2));
                int classInit = ImmutableList.$r8$clinit;
                return FutureChain.transformAsync(FutureWrapper.wrap(MddUtil.nonCancellingAll((Iterable) stream.collect(Collectors2.TO_LIST))), new FeatureTaskFunction(this.owner, config, 9, null), groupNameConstants3.scheduledExecutor);
            }
            case 9: {
                int orElse = ((List) obj).stream().mapToInt(new SwitchToIntFunction(2)).min().orElse(0);
                if (orElse != 0) {
                    return MddUtil.immediateFuture(orElse);
                }
                Object config = this.value;
                LogUtil.log(GroupNameConstants.LOGGER.getLogger(), "Feature is unavailable in MDD, checking PDS", '\u0095');
                GroupNameConstants groupNameConstants4 = (GroupNameConstants) this.owner;
                return FutureChain.transform(FutureWrapper.wrap(groupNameConstants4.pdsClient.fetch()), new ValidationTransform(config, 9), groupNameConstants4.scheduledExecutor);
            }
            case 10:
                return ((GroupNameConstants) this.owner).fetchStatus((EngineConfig) this.value);
            case 11: {
                if (((Integer) obj).intValue() != 3) {
                    return MddUtil.immediateFuture(-1);
                }
                ModelSpec spec = ((EngineConfig) this.value).modelSpec;
                ModelSpec modelSpec = spec == null ? ModelSpec.DEFAULT : spec;
                GroupNameConstants groupNameConstants = (GroupNameConstants) this.owner;
                return FutureChain.transform(groupNameConstants.queryModel(modelSpec), new MultiStepTask(this.owner, this.value, 7), groupNameConstants.executor);
            }
            case 12:
                return ((AiCoreFeatureManager) this.owner).getDownloadStatus((EngineConfig) this.value);
            case 13: {
                if (((Integer) obj).intValue() == 0) {
                    return MddUtil.immediateFuture(1);
                }
                Optional empty2 = Optional.empty();
                return ((AiCoreFeatureManager) this.owner).processDownload((EngineConfig) this.value, empty2);
            }
            case 14: {
                FeatureSet features = (FeatureSet) obj;
                int featureKey = ((EngineConfig) this.value).featureId;
                AiCoreFeatureManager aiCoreFeatureManager = (AiCoreFeatureManager) this.owner;
                return FutureChain.transform(FutureWrapper.wrap(aiCoreFeatureManager.getCacheSize(featureKey)), new ValidationTransform(features, 15), aiCoreFeatureManager.scheduledExecutor);
            }
            case 15:
                return ((AiCoreFeatureManager) this.owner).getDownloadStatus((EngineConfig) this.value);
            case 16: {
                int featureKey2 = ((EngineConfig) this.value).featureId;
                return ((AiCoreFeatureManager) this.owner).getFeatureWithDir(featureKey2);
            }
            case 17: {
                int featureKey3 = ((EngineConfig) this.value).featureId;
                AiCoreFeatureManager aiCoreFeatureManager = (AiCoreFeatureManager) this.owner;
                FutureWrapper cacheSize = FutureWrapper.wrap(aiCoreFeatureManager.getCacheSize(featureKey3));
                ResultSupplier resultSupplier = new ResultSupplier(17);
                ScheduledExecutorService scheduledExecutor = aiCoreFeatureManager.scheduledExecutor;
                return FutureChain.transformAsync(FutureChain.transform(cacheSize, resultSupplier, scheduledExecutor), new TaskDispatcher(this.owner, 0), scheduledExecutor);
            }
            case 18:
                return ((AiCoreFeatureManager) this.owner).getGroupStatus((EngineConfig) this.value);
            case 19: {
                int featureKey4 = ((EngineConfig) this.value).featureId;
                return ((AiCoreFeatureManager) this.owner).getFeatureWithDir(featureKey4);
            }
            default: {
                FeatureSet controlFeatures = ((KnownFeatures) obj).getDownloadableControlFeatures();
                Object feature = this.value;
                if (!controlFeatures.contains(feature)) {
                    return MddUtil.immediateFuture(0L);
                }
                AiCoreFeatureManager aiCoreFeatureManager2 = (AiCoreFeatureManager) this.owner;
                if (aiCoreFeatureManager2.flags.isProtectedDownloadV2Enabled()) {
                    FutureWrapper scheduled = FutureWrapper.wrap(aiCoreFeatureManager2.schedulePeriodicTask());
                    ResultSupplier resultSupplier = new ResultSupplier(16);
                    ScheduledExecutorService scheduledExecutor = aiCoreFeatureManager2.scheduledExecutor;
                    return FutureChain.transformAsync(FutureChain.transform(scheduled, resultSupplier, scheduledExecutor), new FeatureTaskFunction(this.owner, feature, 14, null), scheduledExecutor);
                }
                return FutureChain.transform(FutureWrapper.wrap(aiCoreFeatureManager2.primaryHandler.load()), new ValidationTransform(feature, 12), aiCoreFeatureManager2.scheduledExecutor);
            }
        }
    }
}
