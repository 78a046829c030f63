/*
 * Decides whether each downloaded file group passes custom validation and returns a future of its
 * crw status. The method a routes the group by the protected-download-v2 flag, the group name,
 * whether maybeValue.f() reports a previous key, and how that previous key compares with the new
 * one. Many branches go straight to the dbb filter built once by createFilter. The
 * validateFeaturesDirectory path adds ValidationTransform id 1, and a v2 build change waits on
 * taskRunner before StageFunction continues. Whatever branch is taken, a ends by chaining
 * ValidationTransform id 0, which calls lifecycle.onValidated and passes the status through
 * unchanged.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.Executor;

public final class FeatureDownloadValidator implements crv {
    public static final don LOGGER = don.l("bdf");
    /**
     * File group names whose base model switch is let through on the non-v2 path of a; it is
     * public and not final, so other code may assign a new value.
     */
    public dly features;
    public final dbb filter;
    public final ModelFlags config;
    public final Context context;
    public final FeatureShutdownScheduler stateManager;
    public final DownloadLifecycle lifecycle;
    private final Executor executor;
    private final dgb taskRunner;

    /**
     * Builds the filter once from the executor holder, stats reporter and flags, and keeps
     * timeSource as taskRunner, whose future gates the v2 path when a build id changes.
     */
    public FeatureDownloadValidator(ExecutorHolder3 executorHolder3, cyj statsReporter, ModelFlags modelFlags, Context context2, FeatureShutdownScheduler featureShutdownScheduler, DownloadLifecycle downloadLifecycle, Executor executor2, dgb timeSource) {
        int i = dly.d;
        this.features = dni.a;
        this.filter = createFilter(executorHolder3, statsReporter, modelFlags);
        this.config = modelFlags;
        this.context = context2;
        this.stateManager = featureShutdownScheduler;
        this.lifecycle = downloadLifecycle;
        this.executor = executor2;
        this.taskRunner = timeSource;
    }

    /**
     * Fills an fnz builder and wraps it in a dbb. The transparency allowlist from the flags is
     * copied into builder.b, except when it holds exactly one entry equal to "all": then only
     * builder.a is set to true. For example, ["all"] sets the flag, while ["all", "x"] or an empty
     * list takes the copy path.
     */
    public static dbb createFilter(ExecutorHolder3 executorHolder3, cyj statsReporter, ModelFlags modelFlags) {
        fnz builder = new fnz();
        builder.d = executorHolder3;
        builder.c = statsReporter;
        dly allowlist = modelFlags.store.getOptional(ModelFlags.transparencyAllowlistKey);
        if (allowlist.size() != 1 || !((String) allowlist.get(0)).equals("all")) {
            ((Set) builder.b).addAll(allowlist);
            return new dbb(builder);
        }
        builder.a = true;
        return new dbb(builder);
    }

    /**
     * Reads the base model version from the FeatureExperimentProto packed in the key's custom
     * metadata and wraps it with djd.i. Null metadata, engine config, model config or base model
     * each fall back to their default instance, so a key without metadata still yields a value.
     * Any exception is logged with the group name and gives diq.a.
     */
    private static djd parseFeatureExperiment(FileGroupKey fileGroupKey) {
        AnyProto customMetadata = fileGroupKey.metadata;
        AnyProto anyProto = customMetadata == null ? AnyProto.DEFAULT_INSTANCE : customMetadata;
        try {
            erq value = anyProto.value;
            esd extensionRegistry = esd.a();
            esp defaultInstance = FeatureExperimentProto.DEFAULT_INSTANCE;
            eru input = value.k();
            esp message = defaultInstance.n();
            try {
                // The schema merges the input bytes into a fresh message and then runs f on it;
                // the catches below turn the failures into eta, unwrapping one that arrives as a
                // cause.
                eui schema = euc.a.b(message);
                schema.k(message, erv.p(input), extensionRegistry);
                schema.f(message);
            } catch (eta e) {
                // An eta whose a flag is set is wrapped in a new eta; otherwise the same instance
                // is rethrown.
                throw e.a ? new eta(e) : e;
            } catch (eus e) {
                throw e.a();
            } catch (IOException e) {
                if (e.getCause() instanceof eta) {
                    throw (eta) e.getCause();
                }
                throw new eta(e);
            } catch (RuntimeException e) {
                if (e.getCause() instanceof eta) {
                    throw (eta) e.getCause();
                }
                throw e;
            }
            try {
                input.z(0);
            } catch (eta e) {
                throw e;
            }
            esp.A(message);
            EngineConfig engineConfig = ((FeatureExperimentProto) message).engineConfig;
            ModelConfig model = (engineConfig == null ? EngineConfig.DEFAULT_INSTANCE : engineConfig).modelConfig;
            BaseModel baseModel = (model == null ? ModelConfig.DEFAULT_INSTANCE : model).baseModel;
            return djd.i((baseModel == null ? BaseModel.DEFAULT_INSTANCE : baseModel).version);
        } catch (Exception e) {
            ((dol) ((dol) ((dol) FeatureDownloadValidator.LOGGER.f()).i(e)).N(23)).t("Failed to parse FeatureExperiment proto from filegroup %s", fileGroupKey.name);
            return diq.a;
        }
    }

    /**
     * Runs the filter and then ValidationTransform id 1, which may schedule an AICore shutdown
     * after a SUCCESS. Since a wraps this future again with id 0, callers of a on this path get
     * both transforms in that order.
     */
    private final ListenableFuture validateFeaturesDirectory(FileGroup fileGroup, FileGroupKey fileGroupKey, djd maybeValue) {
        return dwt.i(dyi.v(this.filter.a(fileGroup, fileGroupKey, maybeValue)), new ValidationTransform(this, 1), this.executor);
    }

    /**
     * Builds the branch future and then wraps it at the end with ValidationTransform id 0, so
     * lifecycle.onValidated runs for each status a branch produces, on this.executor.
     */
    @Override
    public final ListenableFuture a(FileGroup fileGroup, FileGroupKey fileGroupKey, djd maybeValue) {
        ListenableFuture listenableFuture;
        ((dol) ((dol) FeatureDownloadValidator.LOGGER.e()).N(27)).t("validateFileGroup %s", fileGroupKey.name);
        // With v2 on, the check uses fileGroup.groupName. For example, "models" goes straight to
        // the filter, while "feature_12" or "features_directory" moves on to the download checks
        // below.
        if (this.config.isProtectedDownloadV2Enabled()) {
            if (!fileGroup.groupName.equals("features_directory") && !fileGroup.groupName.startsWith("feature_")) {
                ((dol) ((dol) FeatureDownloadValidator.LOGGER.e()).N(30)).t("Pass custom validation for file group %s because it is not a feature directory file group or a feature file group.", fileGroupKey.name);
                listenableFuture = this.filter.a(fileGroup, fileGroupKey, maybeValue);
            } else if (!maybeValue.f()) {
                ((dol) ((dol) FeatureDownloadValidator.LOGGER.e()).N(29)).t("Pass custom validation for file group %s because it is the first download.", fileGroupKey.name);
                // A false maybeValue.f() means there is no previous key, and the log treats the
                // call as a first download.
                listenableFuture = this.filter.a(fileGroup, fileGroupKey, maybeValue);
            } else if (((FileGroupKey) maybeValue.c()).buildId == fileGroup.buildId) {
                ((dol) ((dol) FeatureDownloadValidator.LOGGER.e()).N(28)).t("Pass custom validation for file group %s because it is a background update for an existing build id.", fileGroupKey.name);
                // Same buildId in the previous key and the new group, for example 5 and 5, counts
                // as a background update and skips the wait.
                listenableFuture = this.filter.a(fileGroup, fileGroupKey, maybeValue);
            } else {
                // A changed build, for example from 5 to 6, waits for taskRunner.a() and then
                // chains StageFunction id 1 with the same three arguments; this path uses dwt.j
                // rather than dwt.i.
                listenableFuture = dwt.j(dyi.v(this.taskRunner.a()), new StageFunction(this, fileGroup, fileGroupKey, maybeValue, 1), this.executor);
            }
        } else if (fileGroupKey.name.equals("features_directory")) {
            // Without v2, the check uses fileGroupKey.name, and only an exact "features_directory"
            // match takes the directory path.
            listenableFuture = validateFeaturesDirectory(fileGroup, fileGroupKey, maybeValue);
        } else if (!maybeValue.f()) {
            ((dol) ((dol) FeatureDownloadValidator.LOGGER.e()).N(34)).t("Pass custom validation for new file group %s", fileGroupKey.name);
            listenableFuture = this.filter.a(fileGroup, fileGroupKey, maybeValue);
        } else if (parseFeatureExperiment(fileGroupKey).equals(parseFeatureExperiment((FileGroupKey) maybeValue.c()))) {
            ((dol) ((dol) FeatureDownloadValidator.LOGGER.e()).N(33)).t("Pass custom validation for file group %s because base model version is the same.", fileGroupKey.name);
            // Equal base model versions from parseFeatureExperiment on the new key and on the
            // previous key (maybeValue.c()) also take the directory path, so the restart check can
            // run here too.
            listenableFuture = validateFeaturesDirectory(fileGroup, fileGroupKey, maybeValue);
        } else if (this.features.contains(fileGroupKey.name)) {
            ((dol) ((dol) FeatureDownloadValidator.LOGGER.e()).N(32)).t("Pass custom validation for file group %s because base model switch is allowlisted.", fileGroupKey.name);
            // A changed base model version passes only when the key name is in features.
            listenableFuture = this.filter.a(fileGroup, fileGroupKey, maybeValue);
        } else {
            ((dol) ((dol) FeatureDownloadValidator.LOGGER.e()).N(31)).t("Fail custom validation for file group %s because base model switch is not allowlisted.", fileGroupKey.name);
            // Every other change yields FAILURE_KEEP_PENDING through drr.F instead of calling the
            // filter.
            listenableFuture = drr.F(crw.FAILURE_KEEP_PENDING);
        }
        return dwt.i(dyi.v(listenableFuture), new ValidationTransform(this, 0), this.executor);
    }
}
