package unnamed;

import android.content.Context;
import android.net.Uri;

import java.time.Duration;
import java.time.Instant;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * The feature store of another version, next to AiCoreFeatureManager in the list of feature
 * stores: it serves feature status, files, model protos and wrappers from the file groups MDD
 * holds, and downloads them. Each call first waits for the cleanup step (ChainedTaskProvider 3),
 * which runs at most once per refreshInterval.
 */
public final class GroupNameConstants implements FeatureStorage, FeatureDownloader {
    public static final LogTag LOG_TAG = LogTag.of("GroupNameConstants");
    public static final LogTag logger = LOG_TAG;
    public static final LogTag LOGGER = LOG_TAG;
    public static final LogTag TAG = LOG_TAG;
    public static final Duration refreshInterval = AiCoreFeatureManager.refreshInterval;
    private static final String[] JOB_TAGS = {"MDD.MAINTENANCE.PERIODIC.GCM.TASK", "MDD.CHARGING.PERIODIC.TASK",
            "MDD.CELLULAR.CHARGING.PERIODIC.TASK", "MDD.WIFI.CHARGING.PERIODIC.TASK"};
    public final ctz mdd;
    // The callers' names for the one MDD client, executor, flags, store and list each.
    public final ctz userDataCleaner;
    public final ScheduledExecutorService executor;
    public final ScheduledExecutorService scheduledExecutor;
    public final Executor callbackExecutor;
    private final Executor serialExecutor;
    public final Clock clock;
    public final FeatureRepository featureRegistry;
    public final Context context;
    public final ImmutableList populators;
    public final ImmutableList fileGroups;
    public final ImmutableList targets;
    public final ModelFlags flags;
    public final ModelFlags modelFlags;
    public final ModelFlags timeouts;
    /** The PDS: the SwitchTimeEvent store that records requested features and their versions. */
    public final TimeSource pdsClient;
    public final TimeSource fetcher;
    /** The app's data directory; the model files and the paths in model protos are below it. */
    public final String baseDir;
    public final String modelConfig;
    public ListenableFuture cleanupFuture = MddUtil.immediateVoidFuture();
    public Instant lastCleanupTime = Instant.EPOCH;

    public GroupNameConstants(MddClient mdd, ScheduledExecutorService executor, Executor callbackExecutor, Clock clock,
            FeatureRepository featureRegistry, Context context, Optional populator, Optional clientPopulator, ModelFlags flags,
            AicFeatures features, OptOutChecker optOutChecker, TimeSource pdsClient, ExecutorHolder3 storage) {
        this.mdd = this.userDataCleaner = (ctz) mdd;
        this.executor = this.scheduledExecutor = executor;
        this.callbackExecutor = callbackExecutor;
        this.serialExecutor = new SerialExecutor(executor);
        this.clock = clock;
        this.featureRegistry = featureRegistry;
        this.context = context;
        this.populators = this.fileGroups = this.targets =
                ImmutableList.copyOf(Stream.concat(populator.stream(), clientPopulator.stream()).iterator());
        this.flags = this.modelFlags = this.timeouts = flags;
        this.pdsClient = this.fetcher = pdsClient;
        String dataDir = context.getFilesDir().getParent();
        dataDir.getClass();
        this.baseDir = this.modelConfig = dataDir;
        flags.registerListener(new FlagUpdateListener(this, 2));
        features.storeOverride(new FlagUpdateListener(this, 3));
    }

    /** Each requirement's group name. */
    public static ImmutableList getFeatureNames(FeatureOptions options) {
        return (ImmutableList) getRequirements(options).map(new MultiFunction(13)).collect(Collectors2.TO_IMMUTABLE_LIST);
    }

    public static Stream getRequirements(FeatureOptions options) {
        return options.requirements.stream();
    }

    /** The model's file, below baseDir: the alternate executor's when bit 512 is set; none when unnamed. */
    public static List listFileNames(ModelSpec spec) {
        ExecutorSpec file = (spec.presenceBits & 512) != 0 ? spec.alternateExecutor : spec.executor;
        String name = (file == null ? ExecutorSpec.DEFAULT_INSTANCE : file).fileName;
        return name.isEmpty() ? EmptyList.INSTANCE : ImmutableList.of(name);
    }

    /** The names of the file groups that hold the model. */
    public static Stream getSubModels(ModelSpec spec) {
        return Stream.of(spec.baseName).filter(name -> !name.isEmpty());
    }

    /** The group names of every model the config names. */
    public static dly collectModelNames(ModelConfig config) {
        return ImmutableList.copyOf(Stream.of(config.defaultModel, config.overrideModel, config.bundledModel, config.cloudModel,
                config.extensionModel, config.premiumModel, config.secureModel, config.textModel)
                .filter(Objects::nonNull).flatMap(GroupNameConstants::getSubModels).distinct().iterator());
    }

    public static long sizeOf(FileEntry file) {
        return file.byteSize;
    }

    private static ModelSpec modelSpecOf(EngineConfig config) {
        return config.modelSpec == null ? ModelSpec.DEFAULT : config.modelSpec;
    }

    /** The cleanup step, run one at a time; each call after refreshInterval starts a new one. */
    private ListenableFuture cleanup() {
        return MddUtil.submitTask(new ChainedTaskProvider(this, 3), serialExecutor);
    }

    /** Every file group MDD knows, pending ones included. */
    public final ListenableFuture load() {
        FileGroupRequestBuilder request = FileGroupRequest.newBuilder();
        request.setIncludePending(true);
        return mdd.getFileGroupsByFilter(request.build());
    }

    /** MDD's maintenance, when the flag asks for it at init. */
    public final ListenableFuture clearObsoleteData() {
        return flags.store.getBoolean(ModelFlags.maintenanceAtInitKey) ? mdd.maintain() : ImmediateFutures.NO_OP;
    }

    /** One removal future per group name. */
    public final EmptyList removeStaleFilegroups(ImmutableList groupNames) {
        return (EmptyList) groupNames.stream().map(new MddMapper(this, 10)).collect(Collectors2.TO_IMMUTABLE_LIST);
    }

    /** Sets MDD's background jobs to the constraint overrides the flag holds, or maintains when they are off. */
    public final ListenableFuture refreshBackgroundJobs() {
        if (!flags.isBackgroundJobsEnabled()) {
            return mdd.maintain();
        }
        BackgroundJobOverrides overrides = (BackgroundJobOverrides) flags.store.getProto(
                new ProtoFlag("AicModels__mdd_background_jobs_constraint_overrides", BackgroundJobOverrides.DEFAULT_INSTANCE, false));
        TaskConfig[] configs = {overrides.maintenanceOverride, overrides.chargingOverride, overrides.cellularChargingOverride,
                overrides.wifiChargingOverride};
        Map constraints = new HashMap();
        for (int i = 0; i < configs.length; i++) {
            if ((overrides.bitField & (1 << i)) != 0) {
                TaskConfig config = configs[i] == null ? TaskConfig.DEFAULT_INSTANCE : configs[i];
                constraints.put(JOB_TAGS[i], BackgroundJobConstraints.newBuilder().setPeriodicity(config.period)
                        .setFlex(config.flexWindow).setRequiredNetwork(config.requireNetwork).build());
            }
        }
        return mdd.scheduleConstraints(MaybeValue.of(constraints.isEmpty() ? Optional.empty() : Optional.of(constraints)));
    }

    /** The feature's status: the lowest of its model groups', or the PDS's when MDD has none. */
    public final ListenableFuture fetchStatus(EngineConfig config) {
        return FutureChain.transformAsync(MddUtil.immediateVoidFuture(), new FeatureTaskFunction(this, config, 8, null), scheduledExecutor);
    }

    /** The directory below baseDir of the model's group, which must be downloaded. */
    private ListenableFuture groupDir(ModelSpec spec) {
        return FutureChain.transform((ListenableFuture) new MddMapper(this, 9).apply(spec.baseName),
                group -> pathBelowBaseDir(((FileGroup) group).url), executor);
    }

    private static String pathBelowBaseDir(String url) {
        return Uri.parse(url).getPath().replaceAll("^/", "");
    }

    private static ExecutorSpec below(String dir, ExecutorSpec file) {
        if (file == null || file.fileName.isEmpty()) {
            return file;
        }
        GeneratedBuilder builder = file.toBuilder();
        ((ExecutorSpec) builder.instance).fileName = dir + "/" + file.fileName;
        return builder.build();
    }

    /** The spec with its files' names below baseDir, once its group is downloaded. */
    public final ListenableFuture fetchModelStatus(ModelSpec spec) {
        return FutureChain.transform(groupDir(spec), dir -> {
            GeneratedBuilder builder = spec.toBuilder();
            ModelSpec resolved = (ModelSpec) builder.instance;
            resolved.executor = below((String) dir, spec.executor);
            resolved.alternateExecutor = below((String) dir, spec.alternateExecutor);
            return builder.build();
        }, executor);
    }

    /** The model's files as ModelFiles reads them: the group's directory as the base model path. */
    public final ListenableFuture queryModel(ModelSpec spec) {
        return FutureChain.transform(groupDir(spec), dir -> {
            GeneratedBuilder path = FileSpec.DEFAULT_INSTANCE.createBuilder();
            ((FileSpec) path.instance).path = (String) dir;
            GeneratedBuilder files = FeatureSpec.DEFAULT_INSTANCE.createBuilder();
            ((FeatureSpec) files.instance).baseModel = path.build();
            ((FeatureSpec) files.instance).presentFields |= 2;
            return files.build();
        }, executor);
    }

    /** The feature's model proto with each file key replaced by the file's path below baseDir. */
    public final ListenableFuture loadFeature(EngineConfig config) {
        ModelConfig model = config.modelConfig == null ? ModelConfig.DEFAULT_INSTANCE : config.modelConfig;
        dly names = collectModelNames(model);
        FutureWrapper paths = FutureChain.transform(load(), groups -> {
            Map byFileId = new LinkedHashMap();
            ((List) groups).stream().filter(new TypeFilter(12)).filter(group -> names.contains(((FileGroup) group).groupName))
                    .flatMap(group -> ((FileGroup) group).files.stream()).forEach(file -> byFileId.putIfAbsent(((FileEntry) file).name, pathBelowBaseDir(((FileEntry) file).url)));
            return FdMap.copyOf(byFileId);
        }, executor);
        return FutureChain.transform(paths, new FeatureProtoFileNameFiller(model), executor);
    }

    /**
     * Records the request in the PDS, downloads each model group, then reports the status. The
     * listener (DownloadListener2) hears of the start, the groups' bytes and the outcome.
     */
    public final ListenableFuture downloadFeature(EngineConfig config, Optional listener) {
        Optional notifier = listener.map(l -> new DownloadCallbackNotifier(config.featureName, (DownloadListener2) l));
        ListenableFuture started = FutureChain.transform(getDownloadSize(config), size -> {
            notifier.ifPresent(n -> ((DownloadCallbackNotifier) n).notifyStarted((Long) size, 0L));
            return null;
        }, executor);
        FutureWrapper version = FutureChain.transform(FutureChain.transformAsync(started,
                new FeatureTaskFunction(this, config, 6, null), scheduledExecutor), new ValidationTransform(config, 8), scheduledExecutor);
        Stream downloads = getSubModels(modelSpecOf(config)).map(name -> FutureChain.transformAsync(version,
                new MddDownloadTask(this, name, notifier.map(n -> new DownloadMapper(this, name, 3).apply(n)), 6), executor));
        ListenableFuture done = MddUtil.allSucceedOf((Iterable) downloads.collect(Collectors2.TO_IMMUTABLE_LIST)).call(new PopulatorRefreshTask(6), executor);
        notifier.ifPresent(n -> MddUtil.addCallback(done, new FutureCallback() {
            @Override
            public void onSuccess(Object result) {
                ((DownloadCallbackNotifier) n).notifyCompleted();
            }

            @Override
            public void onFailure(Throwable t) {
                ((DownloadCallbackNotifier) n).notifyFailed(config.featureName, t);
            }
        }, executor));
        return FutureChain.transformAsync(done, new FeatureTaskFunction(this, config, 10, null), scheduledExecutor);
    }

    public final ListenableFuture processGroup(EngineConfig config, Optional listener) {
        return downloadFeature(config, listener);
    }

    @Override
    public final ListenableFuture download(EngineConfig config) {
        return FutureChain.transformAsync(cleanup(), new FeatureTaskFunction(this, config, 4, null), scheduledExecutor);
    }

    @Override
    public final ListenableFuture downloadWithListener(EngineConfig config, DownloadListener2 listener) {
        return FutureChain.transformAsync(cleanup(), new MddDownloadTask(listener, config, this, 3), scheduledExecutor);
    }

    /** The opened files of the feature's model; empty unless the feature is available (status 3). */
    @Override
    public final FdMap getFeatureList(EngineConfig config) {
        ListenableFuture files = FutureChain.transformAsync(getFeatureFile(config), new MddDownloadTask(this, config, new FdMapCollector(), 7), scheduledExecutor);
        try {
            return (FdMap) FutureUtil.getChecked(files, Exception.class, 120L, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The model wrapper, loaded from the files below baseDir once the spec names their paths there. */
    @Override
    public final ListenableFuture getFeatureSet(EngineConfig config, WrapperProvider provider) {
        ListenableFuture resolved = FutureChain.transform(fetchModelStatus(modelSpecOf(config)), spec -> {
            GeneratedBuilder builder = config.toBuilder();
            ((EngineConfig) builder.instance).modelSpec = (ModelSpec) spec;
            return builder.build();
        }, executor);
        return FutureChain.transformAsync(resolved, resolvedConfig -> FutureChain.transformAsync(cleanup(),
                new MddDownloadTask(this, resolvedConfig, provider, 4, (short[]) null), scheduledExecutor), executor);
    }

    /** The bytes of the feature's model files that are still to download. */
    @Override
    public final ListenableFuture getDownloadSize(EngineConfig feature) {
        List names = (List) getSubModels(modelSpecOf(feature)).collect(Collectors.toList());
        return FutureChain.transform(load(), groups -> ((List) groups).stream()
                .filter(group -> names.contains(((FileGroup) group).groupName))
                .flatMap(group -> ((FileGroup) group).files.stream())
                .mapToLong(file -> ((FileEntry) file).downloaded ? 0 : ((FileEntry) file).byteSize).sum(), executor);
    }

    /** The token limit of the feature's config; 0 when it sets none. */
    @Override
    public final ListenableFuture getTokenCapacity(EngineConfig feature) {
        return MddUtil.immediateFuture(feature.limits == null ? 0 : feature.limits.limit);
    }

    /** MDD's file groups serve the registered features only; it offers none beside them. */
    @Override
    public final ListenableFuture getAllFeatures() {
        return MddUtil.immediateFuture(EmptyFeatureSet.EMPTY);
    }

    @Override
    public final ListenableFuture getRootFeatures() {
        return load();
    }

    @Override
    public final ListenableFuture getFeatureFile(EngineConfig config) {
        return FutureChain.transformAsync(cleanup(), new FeatureTaskFunction(this, config, 10, null), scheduledExecutor);
    }

    @Override
    public final ListenableFuture getFeatureDir(EngineConfig config) {
        return FutureChain.transformAsync(cleanup(), new FeatureTaskFunction(this, config, 7, null), scheduledExecutor);
    }

    /**
     * The registered feature of that id and version, or null. Version 0 takes the feature of that id
     * whatever its version: the lookup FeatureDownloadManager falls back to.
     */
    @Override
    public final EngineConfig createFeatureKey(int featureId, int version) {
        return (EngineConfig) featureRegistry.getFeatureList().stream()
                .filter(feature -> ((EngineConfig) feature).featureId == featureId
                        && (version == 0 || ((EngineConfig) feature).featureVersion == version))
                .findFirst().orElse(null);
    }
}
