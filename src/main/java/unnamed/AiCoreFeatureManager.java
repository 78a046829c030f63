/*
 * Manages on-device feature file groups through an MDD client: it downloads them, reports their
 * status, looks them up and runs maintenance. Most public operations first check the
 * protected-download-v2 flag and then chain asynchronous steps behind checkNotOptedOut, which runs
 * a task on a serial executor; later steps run on scheduledExecutor and are mapped by small
 * transform objects. Groups are named "feature_<id>" by featureNameFor and read through
 * getGroupState, sometimes together with the "features_directory" group. Feature ids whose
 * download has started go into a concurrent set that getDownloadStatus reads. The static
 * defaultConfig lies under each config's own settings in mergeFeatureDefaults.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.aicore.filestore.mdd.AiCoreStorageUsageReportingWorker;

import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Optional;
import java.util.stream.Stream;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

public final class AiCoreFeatureManager implements FeatureManager {
    public static final LogTag logger = LogTag.of("bhf");
    /**
     * TAG refers to the same LogTag instance as logger, so either name logs under the same tag.
     */
    public static final LogTag TAG = logger;
    public static final Duration timeout = Duration.ofSeconds(30);
    /** How long a finished refresh of the known features stands before a call starts the next. */
    public static final Duration refreshInterval = Duration.ofHours(1);
    /**
     * Built once in the static initializer. mergeFeatureDefaults uses it as the base that each
     * config's own settings are merged over.
     */
    static final FeatureSettings defaultConfig;
    public final Executor callbackExecutor;
    /**
     * Concurrent set of feature ids, added to when processDownload or downloadFeatureDirect starts
     * a download. getDownloadStatus answers 2 for any id in it without querying the client.
     */
    public final Set activeFeatureIds;
    public final ModelFlags flags;
    /**
     * Starts as an already-completed void future rather than null.
     */
    public ListenableFuture featureFuture = MddUtil.immediateVoidFuture();
    public final FeatureDownloadValidator maintenanceHandler;
    public final MddClient mddClient;
    public final TimeSource primaryHandler;
    public final TimeSource secondaryHandler;
    public final BaseModelSwitchManager settings;
    private final OptOutChecker optOutChecker;
    public final ExecutorHolder3 modelStorage;
    public final Clock featureRegistry;
    public final ScheduledExecutorService scheduledExecutor;
    public final MddManager statusProvider;
    public Instant lastUpdateTime = Instant.EPOCH;
    public final InferenceStats notifier;
    /**
     * The parent of the app's files directory, not the files directory itself. getFeatureFiles
     * resolves feature folders directly under it.
     */
    public final String filesDir;
    /**
     * A SerialExecutor wrapped around scheduledExecutor; checkNotOptedOut submits its task here.
     */
    private final Executor serialExecutor;
    /**
     * Filled from the constructor's Optional through ListAddConsumer. If that Optional is empty,
     * ifPresent never runs and the list is built empty.
     */
    private final ImmutableList knownFeatures;

    static {

        // Builds defaultConfig one field at a time. Each write sets the field's presence bit in
        // bitField as well as its value. The isMutable/makeMutable check before every write makes
        // sure the builder holds a mutable instance before it is changed.
        AllowlistConfigBuilder builder = (AllowlistConfigBuilder) FeatureSettings.DEFAULT_INSTANCE.newBuilder();
        if (!builder.instance.isMutable())
            builder.makeMutable();
        FeatureSettings.validate((FeatureSettings) builder.instance);
        if (!builder.instance.isMutable())
            builder.makeMutable();
        FeatureSettings temperatureSettings = (FeatureSettings) builder.instance;
        // The presence bits here are 4 for temperature 0.0, 16 for topK 32 and 64 for maxTokens
        // 50.
        temperatureSettings.bitField |= 4;
        temperatureSettings.temperature = 0.0F;
        if (!builder.instance.isMutable())
            builder.makeMutable();
        FeatureSettings topKSettings = (FeatureSettings) builder.instance;
        topKSettings.bitField |= 16;
        topKSettings.topK = 32;
        if (!builder.instance.isMutable())
            builder.makeMutable();
        FeatureSettings maxTokensSettings = (FeatureSettings) builder.instance;
        maxTokensSettings.bitField |= 64;
        maxTokensSettings.maxTokens = 50;
        if (!builder.instance.isMutable())
            builder.makeMutable();
        FeatureSettings.normalize((FeatureSettings) builder.instance);
        if (!builder.instance.isMutable())
            builder.makeMutable();
        FeatureSettings backendSettings = (FeatureSettings) builder.instance;
        backendSettings.bitField |= 32;
        backendSettings.backend = 1;
        if (!builder.instance.isMutable())
            builder.makeMutable();
        FeatureSettings.freeze((FeatureSettings) builder.instance);
        if (!builder.instance.isMutable())
            builder.makeMutable();
        FeatureSettings.seal((FeatureSettings) builder.instance);
        if (!builder.instance.isMutable())
            builder.makeMutable();
        FeatureSettings enabledSettings = (FeatureSettings) builder.instance;
        enabledSettings.bitField |= 1024;
        // enabled is written as false with presence bit 1024 set, so it counts as set rather than
        // absent.
        enabledSettings.enabled = false;

        int sizeHint = ImmutableList.d;
        // An empty list is added, so the candidates field has no entries.
        builder.addAllCandidates(EmptyList.INSTANCE);
        if (!builder.instance.isMutable())
            builder.makeMutable();
        FeatureSettings threadSettings = (FeatureSettings) builder.instance;
        threadSettings.bitField |= 2048;
        threadSettings.numThreads = 3;
        if (!builder.instance.isMutable())
            builder.makeMutable();
        FeatureSettings topPSettings = (FeatureSettings) builder.instance;
        topPSettings.bitField |= 4096;
        topPSettings.topP = 0.25F;

        AllowlistConfigBuilder specBuilder = (AllowlistConfigBuilder) ModelSpec.DEFAULT_INSTANCE.newBuilder();
        int specType = ModelSpecType.DEFAULT_TYPE;
        if (!specBuilder.instance.isMutable())
            specBuilder.makeMutable();
        ModelSpec specInstance = (ModelSpec) specBuilder.instance;
        // The spec type is stored as its number minus one; for example, a type of 3 is stored as
        // 2. A type of 0 hits throw null, which raises NullPointerException.
        int storedType = specType - 1;
        if (specType == 0)
            throw null;
        specInstance.type = storedType;
        specInstance.bitField |= 1;
        if (!builder.instance.isMutable())
            builder.makeMutable();
        FeatureSettings specSettings = (FeatureSettings) builder.instance;
        ModelSpec spec = (ModelSpec) specBuilder.build();
        // getClass() dereferences spec, so a null spec fails here with NullPointerException before
        // it is assigned.
        spec.getClass();
        specSettings.modelSpec = spec;
        specSettings.bitField |= 8192;

        if (!builder.instance.isMutable())
            builder.makeMutable();
        FeatureSettings gpuSettings = (FeatureSettings) builder.instance;
        // Presence bit 65536 marks useGpu as explicitly false.
        gpuSettings.bitField = 65536 | gpuSettings.bitField;
        gpuSettings.useGpu = false;

        defaultConfig = (FeatureSettings) builder.build();
    }

    /**
     * Wires in the dependencies and hands the MDD client to both the switch manager and the status
     * provider. It then registers a flag listener and, for the system user only, enqueues a daily
     * storage-usage worker. Last, it starts an opt-out check whose future is discarded.
     */
    public AiCoreFeatureManager(MddClient mddClient, Executor callbackExecutor, ScheduledExecutorService scheduledExecutor, ModelFlags flags,
            TimeSource primaryHandler, TimeSource secondaryHandler, Optional optional, BaseModelSwitchManager baseModelSwitchManager,
            ExecutorHolder3 modelStorage, OptOutChecker optOutChecker, Clock featureRegistry, Context context, FeatureDownloadValidator maintenanceHandler,
            MddManager statusProvider, InferenceStats notifier) {
        this.mddClient = mddClient;
        this.callbackExecutor = callbackExecutor;
        this.serialExecutor = new SerialExecutor(scheduledExecutor);
        this.scheduledExecutor = scheduledExecutor;
        this.flags = flags;
        this.primaryHandler = primaryHandler;
        this.secondaryHandler = secondaryHandler;
        this.settings = baseModelSwitchManager;
        this.modelStorage = modelStorage;
        this.optOutChecker = optOutChecker;
        this.featureRegistry = featureRegistry;
        this.maintenanceHandler = maintenanceHandler;
        this.statusProvider = statusProvider;

        int sizeHint = ImmutableList.d;
        ListAccumulator knownFeaturesBuilder = new ListAccumulator();
        optional.ifPresent(new ListAddConsumer(knownFeaturesBuilder, 7));
        this.knownFeatures = knownFeaturesBuilder.build();

        // getParent() can return null. The getClass() call below then throws NullPointerException
        // rather than storing null.
        String parentDir = context.getFilesDir().getParent();
        parentDir.getClass();
        this.filesDir = parentDir;
        this.activeFeatureIds = MddUtil.newConcurrentHashSet();

        // The switch manager's Optional fields are written directly, giving it this manager's MDD
        // client and notifier.
        baseModelSwitchManager.mddInstance = Optional.of(mddClient);
        baseModelSwitchManager.activeManifest = Optional.of(notifier);

        statusProvider.mddInstance = Optional.of(mddClient);
        this.notifier = notifier;

        // The listener holds this manager, so flag changes can call back into it from the start.
        flags.registerListener(new FlagUpdateListener(this, 4));

        // Only the system user schedules the storage-usage job.
        if (FeatureMapper.isSystemUser(context)) {
            LogHelper.log(logger.infoLogger(), "Triggering storage logging job", '\u00B0');

            WorkScheduler workScheduler = WorkScheduler.getInstance(context);

            int policy = WorkConstants.DEFAULT_POLICY;

            // The period is one day, and the same string serves as both tag and unique work name.
            // A repeated enqueue under that name is therefore governed by the policy.
            WorkRequestBuilder requestBuilder = (PeriodicWorkRequestBuilder) new PeriodicWorkRequestBuilder(AiCoreStorageUsageReportingWorker.class, Duration.ofDays(1L))
                    .addTag("AICORE_STORAGE_USAGE_REPORTING_WORK");
            ConstraintsBuilder constraintsBuilder = new ConstraintsBuilder();
            // The worker runs only while the device is charging.
            constraintsBuilder.requiresCharging = true;

            workScheduler.enqueueUniquePeriodicWork("AICORE_STORAGE_USAGE_REPORTING_WORK", policy,
                    (PeriodicWorkRequest) ((PeriodicWorkRequestBuilder) requestBuilder.setConstraints(constraintsBuilder.build())).build());
        }

        // Starts the opt-out check eagerly; the constructor does not wait for its result.
        checkNotOptedOut();
    }

    /**
     * Returns a copy of config whose settings are defaultConfig with config's own settings merged
     * over it. Fields the config sets win, and unset fields keep the defaults. For example,
     * settings with only topK 8 end up with topK 8, temperature 0.0 and maxTokens 50. If the
     * config has null settings, the default instance is merged instead, so the result holds
     * defaultConfig's values. Presence bit 128 marks the new settings as set.
     */
    public static EngineConfig mergeFeatureDefaults(EngineConfig config) {
        GeneratedBuilder configBuilder = (GeneratedBuilder) config.dynamicMethod(5, null);
        configBuilder.mergeFrom(config);
        EngineConfigBuilder engineBuilder = (EngineConfigBuilder) configBuilder; // Feature Config
        GeneratedMessageLite defaults = AiCoreFeatureManager.defaultConfig; // Default FS
        GeneratedBuilder defaultsBuilder = (GeneratedBuilder) defaults.dynamicMethod(5, null);
        defaultsBuilder.mergeFrom(defaults);
        GeneratedBuilder settingsBuilder = (AllowlistConfigBuilder) defaultsBuilder;
        FeatureSettings featureSettings = config.settings; // Feature Settings
        if (featureSettings == null)
            featureSettings = FeatureSettings.DEFAULT_INSTANCE;
        settingsBuilder.mergeFrom(featureSettings);

        if (!engineBuilder.instance.isMutable())
            engineBuilder.makeMutable();
        EngineConfig merged = (EngineConfig) engineBuilder.instance;
        FeatureSettings mergedSettings = (FeatureSettings) settingsBuilder.build();
        mergedSettings.getClass();
        merged.settings = mergedSettings;
        merged.bitField |= 128;

        return (EngineConfig) engineBuilder.build();
    }

    /**
     * For example, id 7 becomes "feature_7". Locale.ENGLISH keeps the digits ASCII whatever the
     * device locale.
     */
    public static String featureNameFor(int featureId) {
        return String.format(Locale.ENGLISH, "%s%d", "feature_", featureId);
    }

    /**
     * Matches the directory group and any key starting with "feature_", including keys whose
     * suffix is not a number.
     */
    public static boolean isFeatureKey(String key) {
        return key.equals("features_directory") || key.startsWith("feature_");
    }

    /**
     * Copies period, flex window and network requirement from the task override into a constraints
     * message.
     */
    private static BackgroundJobConstraints buildTaskConfig(TaskConfig taskConfig) {
        BackgroundJobConstraintsBuilder constraintsBuilder = BackgroundJobConstraints.newBuilder();
        constraintsBuilder.setPeriodicity(taskConfig.period);
        constraintsBuilder.setFlex(taskConfig.flexWindow);
        constraintsBuilder.setRequiredNetwork(taskConfig.requireNetwork);
        return constraintsBuilder.build();
    }

    /**
     * Returns EmptyResult.VALUE at once when the flag is off. Otherwise it waits for the opt-out
     * check, runs the supplier's step, and maps the result with ResultSupplier(14). When the user
     * has opted out, the IllegalStateException fails the returned future.
     */
    private ListenableFuture runAfterInit(Supplier supplier) {
        if (!this.flags.isProtectedDownloadV2Enabled())
            return MddUtil.immediateFuture(EmptyResult.VALUE);
        return FutureChain.transform(FutureChain.transformAsync(this.checkNotOptedOut(),
                new ServiceStepFunction(supplier, 18), this.scheduledExecutor), new ResultSupplier(14), this.scheduledExecutor);
    }

    /**
     * Submits the config's validation step to primaryHandler on scheduledExecutor; both download
     * paths start from this future.
     */
    private ListenableFuture scheduleDownload(EngineConfig config) {
        return this.primaryHandler
                .submit(new ValidationTransform(config, 17), scheduledExecutor);
    }

    /**
     * Fails at once when the user has opted out. Otherwise it runs ChainedTaskProvider on
     * serialExecutor and routes any Exception from that task through ResultSupplier(18) instead of
     * letting it propagate directly.
     */
    private FutureWrapper checkNotOptedOut() {

        if (this.optOutChecker.isOptedOut())
            return FutureWrapper.wrap(MddUtil.immediateFailedFuture(new IllegalStateException("User has opted out of GenAI features.")));

        return (FutureWrapper) FutureCallbacks.catching(FutureWrapper.wrap(MddUtil.submitTask(new ChainedTaskProvider(this, 4), this.serialExecutor)),
                Exception.class, new ResultSupplier(18), this.scheduledExecutor);
    }

    /**
     * Size preference order: the uncompressed size from the size extension if positive, otherwise
     * that extension's compressed size, even if it is 0. Without the extension it uses the byte
     * size if positive, otherwise the downloaded byte size.
     */
    public static long getFileSize(DataFile modelFile) {

        ExtensionField field = FileSizeInfo.EXTENSION;

        modelFile.loadExtension(field);

        if (modelFile.fields.has((eso) field.descriptor)) {
            modelFile.loadExtension(field);

            Object value = modelFile.fields.get((eso) field.descriptor);

            // A null stored value falls back to the extension's default FileSizeInfo.
            FileSizeInfo sizeInfo = (FileSizeInfo) (value == null
                    ? field.defaultValue
                    : field.fromValue(value));

            // For example, uncompressed 0 and compressed 500 returns 500. A negative uncompressed
            // size also falls through to the compressed one.
            long uncompressedSize = sizeInfo.uncompressedSize;
            if (uncompressedSize > 0L)
                return uncompressedSize;

            return sizeInfo.compressedSize;
        }

        long declaredSize = modelFile.byteSize;
        if (declaredSize > 0L)
            return declaredSize;

        return modelFile.downloadedFileByteSize;
    }

    /**
     * Returns leaf files only, depth-first, in whatever order listFiles yields. A missing path
     * gives an empty list and a plain file gives a one-element list. A directory whose listFiles
     * returns null logs a warning and gives an empty list.
     */
    static ImmutableList listFilesRecursively(File file) {

        int sizeHint = ImmutableList.d;
        ListAccumulator list = new ListAccumulator();

        if (!file.exists())
            return EmptyList.INSTANCE;

        if (file.isFile())
            return ImmutableList.of(file);

        File[] files = file.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                list.addAll(listFilesRecursively(files[i]));
            }
            return list.build();
        }

        ((FeatureLog) ((FeatureLog) logger.warningLogger()).withLine(160)).warn("listFiles() returned null for %s", file.getAbsolutePath());
        return EmptyList.INSTANCE;
    }

    /**
     * The optional condition travels with the request. The timeout is set in hours by a flag and
     * converted to seconds; for example, a flag value of 2 gives 7200 seconds.
     */
    public final ListenableFuture downloadFeature(String featureName, long version, Optional optional) {

        ((FeatureLog) ((FeatureLog) AiCoreFeatureManager.logger.infoLogger()).withLine(173)).info("Downloading feature %s %d", featureName, version);

        DownloadRequestBuilder requestBuilder = DownloadRequest.newBuilder();
        requestBuilder.setFeatureName(featureName);
        requestBuilder.setVersion(version);
        requestBuilder.setCondition(MaybeValue.of(optional));
        DownloadRequest request = requestBuilder.build();

        return FutureWrapper.wrap(this.mddClient.download(request)).withTimeout(Duration
                .ofHours(this.flags.store.getInteger(ModelFlags.foregroundTimeoutKey).intValue()).toSeconds(), TimeUnit.SECONDS,
                this.scheduledExecutor);

    }

    /**
     * When background jobs are disabled, it runs maintain() and continues with
     * ServiceStepFunction. Otherwise it reads override protos from a flag and maps task tags to
     * constraints, one entry for each override whose presence bit is set.
     */
    public final ListenableFuture updateBackgroundJobConstraints() {
        ModelFlags flags = this.flags;

        if (!flags.isBackgroundJobsEnabled()) {
            return FutureChain
                    .transformAsync(FutureWrapper.wrap(this.mddClient.maintain()), new ServiceStepFunction(this, 20), this.scheduledExecutor);
        }

        MddClient mddClient = this.mddClient;
        TaskQueue flagStore = flags.store;
        BackgroundJobOverrides defaultOverrides = BackgroundJobOverrides.DEFAULT_INSTANCE;
        ProtoFlag overridesKey = new ProtoFlag("AicModels__mdd_background_jobs_constraint_overrides", defaultOverrides, false);
        BackgroundJobOverrides overrides = (BackgroundJobOverrides) flagStore.getProto(overridesKey);

        Map constraintsByTask = new HashMap();

        // For example, a bitField of 5 yields entries for the maintenance task and the
        // cellular-charging task only.
        if ((overrides.bitField & 1) != 0) {
            TaskConfig maintenanceConfig = overrides.maintenanceOverride;
            // An override whose bit is set but whose message is null uses
            // TaskConfig.DEFAULT_INSTANCE.
            if (maintenanceConfig == null)
                maintenanceConfig = TaskConfig.DEFAULT_INSTANCE;
            BackgroundJobConstraints maintenanceConstraints = buildTaskConfig(maintenanceConfig);
            constraintsByTask.put("MDD.MAINTENANCE.PERIODIC.GCM.TASK", maintenanceConstraints);
        }
        if ((overrides.bitField & 2) != 0) {
            TaskConfig chargingConfig = overrides.chargingOverride;
            if (chargingConfig == null)
                chargingConfig = TaskConfig.DEFAULT_INSTANCE;
            BackgroundJobConstraints chargingConstraints = buildTaskConfig(chargingConfig);
            constraintsByTask.put("MDD.CHARGING.PERIODIC.TASK", chargingConstraints);
        }
        if ((overrides.bitField & 4) != 0) {
            TaskConfig cellularChargingConfig = overrides.cellularChargingOverride;
            if (cellularChargingConfig == null)
                cellularChargingConfig = TaskConfig.DEFAULT_INSTANCE;
            BackgroundJobConstraints cellularChargingConstraints = buildTaskConfig(cellularChargingConfig);
            constraintsByTask.put("MDD.CELLULAR.CHARGING.PERIODIC.TASK", cellularChargingConstraints);
        }
        if ((overrides.bitField & 8) != 0) {
            TaskConfig wifiChargingConfig = overrides.wifiChargingOverride;
            if (wifiChargingConfig == null)
                wifiChargingConfig = TaskConfig.DEFAULT_INSTANCE;
            BackgroundJobConstraints wifiChargingConstraints = buildTaskConfig(wifiChargingConfig);
            constraintsByTask.put("MDD.WIFI.CHARGING.PERIODIC.TASK", wifiChargingConstraints);
        }

        // An empty map is passed as an empty Optional rather than as an empty map.
        return mddClient.scheduleConstraints(MaybeValue
                .of(constraintsByTask.isEmpty() ? Optional.empty() : Optional.of(constraintsByTask)));
    }

    /**
     * Starts the background download for the base model.
     **/
    public final ListenableFuture startBackgroundDownload() {
        LogHelper.log(logger.infoLogger(), "Starts Background download for base model.", '\u00B1');
        // Uses the Wi-Fi charging periodic task tag with the default constraint set.
        return this.mddClient.scheduleTask("MDD.WIFI.CHARGING.PERIODIC.TASK", 3, ConstraintSet.DEFAULT);
    }

    @Override
    public final ListenableFuture fetchFeatureInfo(EngineConfig engineConfig) {

        // Returns 0 when the flag is off. Otherwise steps 19 and 20 run in order after the opt-out
        // check.
        if (!this.flags.isProtectedDownloadV2Enabled())
            return MddUtil.immediateFuture(0L);

        return FutureChain.transformAsync(FutureChain
                .transformAsync(this.checkNotOptedOut(), new FeatureTaskFunction(this, engineConfig, 19, null), this.scheduledExecutor),
                new FeatureTaskFunction(this, engineConfig, 20, null), this.scheduledExecutor);
    }

    @Override
    public final ListenableFuture fetchFeature(EngineConfig config) {
        // Delegates entirely to CommonUtils.resolveFromCache, with no flag or opt-out check here.
        return CommonUtils.resolveFromCache(this, config);
    }

    @Override
    public final ListenableFuture download(EngineConfig config, final boolean allowBypass) {

        if (!flags.isProtectedDownloadV2Enabled())
            return MddUtil.immediateFuture(FeatureStatus.EMPTY);

        // The id -1001 is answered by listing every feature through getAllFeatures, not by the
        // per-feature steps.
        if (config.featureId == -1001) {
            return FutureChain.transform(FutureWrapper.wrap(getAllFeatures()), new ValidationTransform(this, 11),
                    this.scheduledExecutor);
        }

        // The opt-out check comes first, then step 15; allowBypass only reaches the final
        // callback.
        return FutureChain.transformAsync(FutureChain.transformAsync(this.checkNotOptedOut(),
                new FeatureTaskFunction(this, config, 15, null), this.scheduledExecutor),

                new FeatureCallback(this, config, allowBypass, 1), this.scheduledExecutor);

    }

    @Override
    public final ListenableFuture downloadV2(EngineConfig engineConfig) {

        // Unlike most calls here, which return a default value when the flag is off, this one
        // fails.
        if (!this.flags.isProtectedDownloadV2Enabled())
            return MddUtil.immediateFailedFuture(new IllegalStateException("Protected download v2 is disabled."));

        // Starts from getDownloadStatus, so its shortcut answers (0, 2 or 3) reach TaskDispatcher2
        // without a client query.
        return FutureChain.transformAsync(FutureWrapper.wrap(getDownloadStatus(engineConfig)),
                new TaskDispatcher2(this, engineConfig, 1), scheduledExecutor);
    }

    @Override
    public final ListenableFuture checkFeatureReady(EngineConfig config) {

        if (!this.flags.isProtectedDownloadV2Enabled())
            return MddUtil.immediateFuture(1);

        return FutureChain.transformAsync(
                FutureChain.transformAsync(checkNotOptedOut(), new FeatureTaskFunction(this, config, 12, null), this.scheduledExecutor),
                new FeatureTaskFunction(this, config, 13, null), this.scheduledExecutor);
    }

    @Override
    public final ListenableFuture updateFeatureFile(EngineConfig config, DownloadListener2 listener) {

        if (!this.flags.isProtectedDownloadV2Enabled())
            return MddUtil.immediateFuture(1);

        // Extract Feature Name
        final String featureName = config.featureName;
        // The callback binds the feature name to the caller's listener, so progress reports carry
        // which feature they belong to.
        final DownloadCallbackNotifier callback = new DownloadCallbackNotifier(featureName, listener);

        return FutureChain.transformAsync(FutureChain.transformAsync(this.checkNotOptedOut(),
                new TaskDispatcher2(this, config, 0), this.scheduledExecutor),
                new MddDownloadTask((Object) this, (Object) config, (Object) callback, 8, (short[]) null), this.scheduledExecutor);
    }

    @Override
    public final FdMap getFeatureMetadata(EngineConfig engineConfig) {
        // Always returns the empty status, whatever the flag or config.
        return FeatureStatus.EMPTY;
    }

    @Override
    public final ListenableFuture downloadWithListener(EngineConfig config, WrapperProvider listenerHolder) {

        if (!flags.isProtectedDownloadV2Enabled())
            return MddUtil
                    .immediateFailedFuture(new IllegalStateException("Protected download v2 is disabled."));

        // This chain runs its step on callbackExecutor, where the others use scheduledExecutor.
        return FutureChain.transformAsync(checkNotOptedOut(),
                new MddDownloadTask(this, listenerHolder, config, 9), this.callbackExecutor);
    }

    @Override
    public final ListenableFuture getAllFeatures() {

        if (!this.flags.isProtectedDownloadV2Enabled()) {
            return MddUtil.immediateFuture(EmptyFeatureSet.EMPTY);
        }

        return runAfterInit(new SwitchSupplier(this, 5));
    }

    @Override
    public final ListenableFuture getDownloadStatus(EngineConfig config) {

        // The cases run in order. A disabled flag gives 0 and id -1001 gives 3; otherwise a config
        // with no files gives 0 and an id already in activeFeatureIds gives 2. Anything else is
        // queried. For example, feature 5 with two files and a download in progress returns 2 at
        // once.
        if (this.flags.isProtectedDownloadV2Enabled()) {
            int featureId;

            if ((featureId = config.featureId) != -1001) {

                if (config.fileCount == 0) {
                    return MddUtil.immediateFuture(0);
                }

                if (this.activeFeatureIds.contains(featureId)) {
                    return MddUtil.immediateFuture(2);
                }

                return FutureChain.transform(
                        FutureChain.transformAsync(this.checkNotOptedOut(),
                                new FeatureTaskFunction(this, config, 16, null), this.scheduledExecutor),
                        new ValidationTransform(config, 14), this.scheduledExecutor);
            }
            return MddUtil.immediateFuture(3);
        }

        return MddUtil.immediateFuture(0);
    }

    @Override
    public final ListenableFuture removeFeature(EngineConfig engineConfig) {

        if (!this.flags.isProtectedDownloadV2Enabled())
            return MddUtil.immediateFailedFuture(new IllegalStateException("Protected download v2 is disabled."));

        // Looks up the group for "feature_<id>" and maps its state with ValidationTransform.
        return FutureChain.transform(FutureWrapper.wrap(getGroupState(featureNameFor(engineConfig.featureId))),
                new ValidationTransform(engineConfig, 16), scheduledExecutor);
    }

    @Override
    public final EngineConfig getFeature(int featureId, int featureVersion) {

        // Returns null when the flag is off, and also on any failure or timeout below.
        if (!flags.isProtectedDownloadV2Enabled()) {
            return null;
        }

        ((FeatureLog) ((FeatureLog) logger.infoLogger()).withLine(157)).debug("getFeature: id: %d, version: %d", featureId, featureVersion);

        try {
            ListenableFuture lookup = FutureChain.transform(
                    FutureWrapper.wrap(this.runAfterInit(() -> getFeatureWithDir(featureId))),
                    new MatchingFileFinder(featureId, featureVersion, 0), this.scheduledExecutor);
            // Blocks the calling thread for up to 120 seconds while the feature and directory
            // groups are fetched and matched by id and version.
            return (EngineConfig) FutureGetter.getWithTimeout(lookup, Exception.class, 120L, TimeUnit.SECONDS);
        } catch (Exception e) {
            LogHelper.logWithCause(logger.warningLogger(), "Failed to get known features.", '\u009E', e);
            return null;
        }
    }

    /**
     * Unlike listFilesRecursively, this lists only the direct children of the feature folder and
     * keeps those that pass TypeFilter.
     */
    public final ImmutableList getFeatureFiles(String featureName) {

        File featureDir = new File(this.filesDir, featureName);
        if (!featureDir.exists()) {
            int sizeHint = ImmutableList.d;
            return EmptyList.INSTANCE;
        }
        if (featureDir.isFile()) {
            return ImmutableList.of(featureDir);
        }

        File[] files = featureDir.listFiles();
        if (files == null) {
            ((FeatureLog) ((FeatureLog) logger.warningLogger()).withLine(159)).warn("listFiles() returned null for %s", featureDir.getAbsolutePath());
            int sizeHint = ImmutableList.d;
            return EmptyList.INSTANCE;

        } else {
            Stream stream = Arrays.stream(files).filter(new TypeFilter(16));
            int sizeHint = ImmutableList.d;
            return (ImmutableList) stream.collect(Collectors2.IMMUTABLE_LIST);
        }
    }

    public final ImmutableList runMaintenance() {
        ListenableFuture constraintsUpdate = this.updateBackgroundJobConstraints();

        Logger2 featureLogger = AiCoreFeatureManager.logger;
        LogHelper.log(featureLogger.infoLogger(), "runMddMaintenance", '\u00AE');

        ModelFlags flags = this.flags;
        ListenableFuture maintenance;
        // When the flag is off, the maintenance slot holds the NO_OP future, so the result still
        // has both futures in fixed positions.
        if (!flags.store.getBoolean(ModelFlags.maintenanceAtInitKey)) {
            LogHelper.log(featureLogger.infoLogger(), "runMddMaintenance: flag disabled", '\u00AF');

            maintenance = ImmediateFutures.NO_OP;

        } else {
            maintenance = this.mddClient.maintain();
        }

        // Returns the constraint-update and maintenance futures, followed by the entries for stale
        // file groups, flattened by MultiFunction into one list. Nothing here waits on them.
        return (ImmutableList) ImmutableList.of(ImmutableList.of(constraintsUpdate, maintenance),
                this.toFileEntries(flags.getStaleFilegroups())).stream().flatMap(new MultiFunction(15)).collect(Collectors2.IMMUTABLE_LIST);
    }

    /**
     * Maps each file group through MddMapper in order, keeping the same length.
     */
    public final ImmutableList toFileEntries(ImmutableList featureFiles) {
        Stream stream = featureFiles.stream().map(new MddMapper(this, 14));
        int sizeHint = ImmutableList.d;
        return (ImmutableList) stream.collect(Collectors2.IMMUTABLE_LIST);
    }

    /**
     * Sends a group update with no group name, downloads allowed and strict mode off.
     */
    public final ListenableFuture schedulePeriodicTask() {
        FileGroupRequestBuilder requestBuilder = FileGroupRequest.newBuilder();
        requestBuilder.setAllowDownload(true);
        requestBuilder.setStrict(false);
        FileGroupRequest request = requestBuilder.build();
        return this.mddClient.updateGroup(request);
    }

    public final ListenableFuture getStorageStatus() {
        // Returns an empty Optional when safe base-model switching is disabled. Otherwise the
        // cache refresh and instance update run at once, and both must succeed before they are
        // combined.
        if (!this.flags.isSafeBaseModelSwitchEnabled())
            return MddUtil.immediateFuture(Optional.empty());

        MddManager manager = this.statusProvider;
        ListenableFuture cacheRefresh = manager.refreshCache();
        ListenableFuture instanceUpdate = manager.updateMddInstance();
        return MddUtil.allSucceedOfArray(cacheRefresh, instanceUpdate).call(new MultiTaskCallable(cacheRefresh, instanceUpdate, 3),
                this.scheduledExecutor);
    }

    public final ListenableFuture getGroupState(String groupName) {
        GroupLookupBuilder lookupBuilder = GroupLookup.newBuilder();
        lookupBuilder.setGroupName(groupName);
        // force is false, so the client is not asked to refetch.
        lookupBuilder.setForce(false);
        GroupLookup lookup = lookupBuilder.build();
        return this.mddClient.getFileGroup(lookup);
    }

    public final ListenableFuture getCacheSize(final int featureId) {
        return FutureChain.transform(FutureWrapper.wrap(this.secondaryHandler.fetch()), new FirstFileFinder(featureId), this.scheduledExecutor);
    }

    /**
     * Requests the "feature_<id>" group in non-strict mode. Unlike schedulePeriodicTask, it never
     * calls setAllowDownload.
     */
    public final ListenableFuture getGroupStatus(EngineConfig engineConfig) {
        FileGroupRequestBuilder requestBuilder = FileGroupRequest.newBuilder();
        MaybeValue groupName = MaybeValue
                .of(Optional.of(AiCoreFeatureManager.featureNameFor(engineConfig.featureId)));
        if (groupName == null)
            throw new NullPointerException("Null groupNameOptional");
        requestBuilder.groupName = groupName;
        requestBuilder.setStrict(false);
        FileGroupRequest request = requestBuilder.build();

        FutureWrapper groupsFuture = FutureWrapper.wrap(this.mddClient.updateGroup(request));

        return FutureChain.transform(groupsFuture, new ResultSupplier(20), this.scheduledExecutor);
    }

    /** The bytes of the feature's groups that are still to download. */
    @Override
    public final ListenableFuture getDownloadSize(EngineConfig feature) {
        // For example, a total of 1000 bytes with 400 already downloaded gives 600.
        return FutureChain.transform(getGroupStatus(feature), info -> ((FeatureDownloadInfo) info).getTotalFileSize() - ((FeatureDownloadInfo) info).getDownloadedSize(), this.scheduledExecutor);
    }

    /** The protected download store tells no token capacity; the file store does. */
    @Override
    public final ListenableFuture getTokenCapacity(EngineConfig feature) {
        return MddUtil.immediateFuture(0);
    }

    /**
     * Fetches the feature group and the directory group at once. The result needs both to succeed;
     * one failure fails it.
     */
    public final ListenableFuture getFeatureWithDir(int featureId) {
        ListenableFuture featureGroup = this.getGroupState(AiCoreFeatureManager.featureNameFor(featureId));
        ListenableFuture directoryGroup = this.getGroupState("features_directory");

        return MddUtil.allSucceedOfArray(featureGroup, directoryGroup)
                .call(new MultiTaskCallable(featureGroup, directoryGroup, 4), this.scheduledExecutor);
    }

    public final ListenableFuture processDownload(EngineConfig config, Optional listenerHolder) {
        ModelFlags flags = this.flags;

        // The branches are checked in order: safe switching first, then consistent data update,
        // and the direct download otherwise.
        if (flags.isSafeBaseModelSwitchEnabled()) {

            // Only this branch returns the real download future; the other two return 0 at once.
            return FutureChain.transformAsync(FutureWrapper.wrap(statusProvider.refreshCache()),
                    new MddDownloadTask((Object) this, (Object) config, (Object) listenerHolder, 10, (char[]) null), this.scheduledExecutor);

        } else if (flags.isConsistentDataUpdateEnabled()) {

            // File group name based on the feature id, e.g. feature_1
            String groupName = featureNameFor(config.featureId);

            // The id is added before scheduling, so getDownloadStatus reports 2 while the chain
            // runs.
            activeFeatureIds.add(Integer.valueOf(config.featureId));
            // Disables the base-model switch manager before the download chain starts.
            this.settings.setEnabled(false);

            ListenableFuture scheduleOp = this.scheduleDownload(config);
            FutureWrapper scheduled = FutureWrapper.wrap(scheduleOp);

            // The steps run one after another: scheduling, step 17, group registration, then
            // listener wiring with the group name.
            ListenableFuture registration = FutureChain.transformAsync(FutureChain
                    .transformAsync(FutureChain
                            .transformAsync(scheduled, new FeatureTaskFunction(this, config, 17, null), this.scheduledExecutor)
                            , new MddDownloadTask(this, groupName, config, 11), this.scheduledExecutor),
                    new MddDownloadTask((Object) this, (Object) listenerHolder, (Object) groupName, 12, (char[]) null), this.scheduledExecutor);

            // The caller gets 0 at once, so success or failure is seen only by this callback.
            MddUtil.addCallback(registration, new DownloadCallback3(this, config, groupName, listenerHolder, 0), this.scheduledExecutor);

            return MddUtil.immediateFuture(0);

        } else {

            return downloadFeatureDirect(config, listenerHolder);
        }
    }

    public final ListenableFuture getAllKnownFeatures() {

        // Each known feature becomes a future. All of them must finish, whether they succeed or
        // fail, before PopulatorRefreshTask runs.
        Stream stream = this.knownFeatures.stream().map(new MddMapper(this, 15));
        int sizeHint = ImmutableList.d;

        return MddUtil.allCompleteOf((Iterable) stream.collect(Collectors2.IMMUTABLE_LIST))
                .call(new PopulatorRefreshTask(9), this.scheduledExecutor);
    }

    /**
     * Follows the same pattern as the consistent-update branch but with steps TaskDispatcher, 18
     * and 13, and without disabling the switch manager. It returns 0 at once and reports the
     * outcome through the callback.
     */
    public final ListenableFuture downloadFeatureDirect(EngineConfig config, Optional listenerHolder) {

        String fileGroupName = featureNameFor(config.featureId);

        activeFeatureIds.add(config.featureId);

        ListenableFuture scheduled = this.scheduleDownload(config);
        ListenableFuture download = FutureChain.transformAsync(
                FutureChain.transformAsync(
                        FutureChain.transformAsync(FutureWrapper.wrap(scheduled),
                                new TaskDispatcher(this, 2), this.scheduledExecutor), new FeatureTaskFunction(this, config, 18, null),
                        this.scheduledExecutor),
                new MddDownloadTask((Object) this, (Object) listenerHolder, (Object) fileGroupName, 13, (char[]) null),
                this.scheduledExecutor);

        MddUtil.addCallback(download, new DownloadCallback3(this, config, fileGroupName, listenerHolder, 2), this.scheduledExecutor);

        return MddUtil.immediateFuture(0);
    }
}
