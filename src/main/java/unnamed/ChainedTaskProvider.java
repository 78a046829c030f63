/*
 * Returns a ListenableFuture from one of seventeen numbered cases or the default, chosen by the
 * caseIndex fixed at construction. target is cast to whatever type the chosen case needs, so a
 * mismatched target fails with ClassCastException only when a() runs. Several cases start
 * asynchronous work on a manager object and store the resulting future and a start time back into
 * that object. Later calls then return the stored future instead of starting another chain.
 * MddManager.refreshCache uses case 0 to read MddManager.cachedState.
 */
package unnamed;

import android.net.Uri;

import java.time.Instant;
import java.util.stream.Collector;
import java.util.stream.Stream;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ChainedTaskProvider implements dxb {
    private final int caseIndex;
    public final Object target;

    public ChainedTaskProvider(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final ListenableFuture a() throws Exception {
        // The default branch returns target itself, so any index above 16 expects target to
        // already be a ListenableFuture.
        switch (this.caseIndex) {
            case 0:
                // Returns the stored future itself; MddManager.refreshCache runs this case on its
                // serialExecutor.
                return ((MddManager) this.target).cachedState;
            case 1:
                {
                    Object target = this.target;
                    // LazyModuleProvider case 1 calls IntelligenceHelper.fetch(), so each time
                    // this provider is invoked a new fetch is made. retrier.c is set from the
                    // helper's executor before z receives the provider, the retry policy and
                    // predicate variant 1.
                    LazyModuleProvider fetcher = new LazyModuleProvider(target, 1);
                    RetryPolicy retryConfig = IntelligenceHelper.retryConfig;
                    RetryableErrorPredicate predicate = new RetryableErrorPredicate(1);
                    AsyncRetrier retrier = new AsyncRetrier((byte[]) null, (char[]) null, (byte[]) null);
                    retrier.c = djd.i(((IntelligenceHelper) target).executor);
                    return retrier.z(fetcher, retryConfig, predicate);
                }
            case 2:
                {
                    Object target = this.target;
                    PreloadManager overrider = (PreloadManager) target;
                    ModelFlags flags = overrider.flags;
                    Instant now = overrider.clock.a();
                    TaskQueue store = flags.store;
                    // -1 is the default. Any negative backoff makes the retry branch of the
                    // condition below false once initFuture exists, so initialization then happens
                    // only once.
                    Integer defaultBackoff = -1;
                    int backoffSeconds = store.getInteger(new IntegerFlag(
                            "AicModels__preloaded_data_file_overrider_retry_backoff_seconds", defaultBackoff));
                    ListenableFuture initFuture = overrider.initFuture;
                    // Initializes on first use, or retries once the backoff has passed.
                    if (initFuture == null || backoffSeconds >= 0
                            && (LogUtil.isFinished(initFuture) || overrider.entries.isEmpty())
                            && now.isAfter(overrider.lastInitTime.plusSeconds(backoffSeconds))) {
                        LogTag logger = PreloadManager.LOGGER;
                        LogUtil.log(logger.e(), "Initialization started.", 'K');
                        dly emptyDirectories = dni.a;
                        dly directories = store.getOptional(
                                new OptionalFlag("AicModels__preloaded_data_directories", emptyDirectories));
                        ListenableFuture started;
                        if (directories.isEmpty()) {
                            LogUtil.log(logger.e(), "Preloaded data directories are empty.", 'V');
                            started = dyl.a;
                        } else {
                            // Each configured directory is mapped by MappingFunction(18) and then
                            // by MddMapper variant 4 into one element of the collected list, which
                            // is passed to drr.Q. PopulatorRefreshTask(0) follows on the
                            // overrider's executor.
                            started = drr.Q((Iterable) directories.stream().map(new MappingFunction(18))
                                    .map(new MddMapper(target, 4)).collect(dku.a))
                                    .a(new PopulatorRefreshTask(0), overrider.executor);
                        }
                        // initFuture is replaced before the callback is attached, so
                        // PreloadCallback is attached to the new attempt. lastInitTime marks when
                        // that attempt started, not when it ended. Example: with a 60-second
                        // backoff and lastInitTime 10:00:00, a new attempt may start at 10:01:01,
                        // provided the previous future has finished or entries is empty, but not
                        // at 10:00:30.
                        overrider.initFuture = started;
                        drr.L(overrider.initFuture, new PreloadCallback(target, 0), dxi.INSTANCE);
                        overrider.lastInitTime = now;
                        return overrider.initFuture;
                    }
                    return overrider.initFuture;
                }
            case 3:
                {
                    Object target = this.target;
                    GroupNameConstants groupNameConstants = (GroupNameConstants) target;
                    Instant now = groupNameConstants.clock.a();
                    // A new cleanup starts only when the previous cleanupFuture has finished and
                    // refreshInterval has passed since lastCleanupTime. Otherwise the existing
                    // future is returned unchanged, so only one cleanup chain is stored at a time.
                    if (LogUtil.isFinished(groupNameConstants.cleanupFuture)
                            && now.isAfter(groupNameConstants.lastCleanupTime.plus(GroupNameConstants.refreshInterval))) {
                        // clearObsoleteData is called before the user-data flag is read, so it
                        // runs whenever a cleanup starts, whatever that flag says.
                        ListenableFuture obsoleteData = groupNameConstants.clearObsoleteData();
                        ModelFlags flags = groupNameConstants.flags;
                        TaskQueue store = flags.store;
                        Boolean defaultValue = true;
                        // The user-data step is added only when the flag (default true) is on and
                        // the user is not the system user. Otherwise dyl.a takes its place, so the list
                        // always has two entries.
                        dly firstStep = dly.r(obsoleteData,
                                store.getBoolean(new BooleanFlag(
                                        "AicModels__clear_application_user_data_for_non_user0_profiles", defaultValue))
                                .booleanValue() && !FeatureMapper.isSystemUser(groupNameConstants.context)
                                        ? groupNameConstants.userDataCleaner.c() : dyl.a);
                        dly configStep = groupNameConstants.removeStaleFilegroups(flags.getStaleFilegroups());
                        Stream stream = groupNameConstants.targets.stream().map(new MddMapper(target, 13));
                        Collector collector = dku.a;
                        // Three lists are joined by dly.s: the obsolete-data and user-data steps,
                        // the stale file-group steps, and one step per target from MddMapper
                        // variant 13. They are flattened through MultiFunction(12) and collected
                        // into one list for drr.Q, and PopulatorRefreshTask(5) then runs on the
                        // executor.
                        groupNameConstants.cleanupFuture = drr.Q((dly) dly.s(firstStep, configStep, (dly) stream.collect(collector)).stream()
                                .flatMap(new MultiFunction(12)).collect(collector))
                                .a(new PopulatorRefreshTask(5), groupNameConstants.executor);
                        // Set only when a chain starts, so the interval is measured from the start
                        // of the previous cleanup.
                        drr.L(groupNameConstants.cleanupFuture, new LoggingCallback(1), dxi.INSTANCE);
                        groupNameConstants.lastCleanupTime = now;
                    }
                    return groupNameConstants.cleanupFuture;
                }
            case 4:
                {
                    Object target = this.target;
                    AiCoreFeatureManager aiCoreFeatureManager = (AiCoreFeatureManager) target;
                    Instant now = aiCoreFeatureManager.featureRegistry.a();
                    // Uses the same gate as the cleanup case: the previous featureFuture must have
                    // finished, and refreshInterval must have passed since lastUpdateTime, using
                    // the Instant from featureRegistry.a().
                    if (LogUtil.isFinished(aiCoreFeatureManager.featureFuture)
                            && now.isAfter(aiCoreFeatureManager.lastUpdateTime.plus(AiCoreFeatureManager.refreshInterval))) {
                        // The flag picks between step chains 1, 3, 4 and 5, 6, 7. Only the first
                        // branch calls settings.setEnabled(false) before starting.
                        if (aiCoreFeatureManager.flags.isConsistentDataUpdateEnabled()) {
                            aiCoreFeatureManager.settings.setEnabled(false);
                            dyi start = dyi.v(aiCoreFeatureManager.secondaryHandler.a());
                            TaskDispatcher step = new TaskDispatcher(target, 1);
                            ScheduledExecutorService executor = aiCoreFeatureManager.scheduledExecutor;
                            // The TaskDispatcher steps are attached one after another with dwt.j
                            // on scheduledExecutor, innermost first, after wrapping the start
                            // future with dyi.v.
                            aiCoreFeatureManager.featureFuture = dwt.j(dwt.j(dyi.v(dwt.j(start, step, executor)),
                                    new TaskDispatcher(target, 3), executor), new TaskDispatcher(target, 4), executor);
                        } else {
                            dyi start = dyi.v(aiCoreFeatureManager.getAllKnownFeatures());
                            TaskDispatcher step = new TaskDispatcher(target, 5);
                            ScheduledExecutorService executor = aiCoreFeatureManager.scheduledExecutor;
                            aiCoreFeatureManager.featureFuture = dwt.j(dwt.j(dwt.j(start, step, executor),
                                    new TaskDispatcher(target, 6), executor), new TaskDispatcher(target, 7), executor);
                        }
                        drr.L(aiCoreFeatureManager.featureFuture, new LoggingCallback(2), dxi.INSTANCE);
                        // Stored only when a new chain starts; otherwise the running or finished
                        // featureFuture is returned as it is.
                        aiCoreFeatureManager.lastUpdateTime = now;
                    }
                    return aiCoreFeatureManager.featureFuture;
                }
            case 5:
                return ((crs) ((cub) this.target).j.c()).a();
            case 6:
                {
                    czh.b("%s Running maintenance", "MDDManager");
                    Object target = this.target;
                    cxm manager = (cxm) target;
                    // The cxh continuation variant 8 is attached with dxi.INSTANCE, while variant
                    // 9 runs on the manager's executor j.
                    return dba.d(manager.g()).f(new cxh(target, 8), dxi.INSTANCE).f(new cxh(target, 9), manager.j);
                }
            case 7:
                {
                    cxm manager = ((cut) this.target).d;
                    // manager is the cxm held in the cut target's d field; ResultTransform(19)
                    // runs on that manager's executor j.
                    return dba.d(manager.m.e()).e(new ResultTransform(19), manager.j);
                }
            case 8:
                {
                    czh.b("%s Clearing MDD internal storage", "MDDManager");
                    Object target = this.target;
                    cxm manager = (cxm) target;
                    dba cleared = dba.d(manager.n.a());
                    cwc firstStep = new cwc(target, 16);
                    Executor executor = manager.j;
                    // After manager.n.a(), the cwc continuations 16, 18 and 19 are attached in
                    // that order, all on manager.j.
                    return cleared.f(firstStep, executor).f(new cwc(target, 18), executor).f(new cwc(target, 19), executor);
                }
            case 9:
                return ((cxy) this.target).b();
            case 10:
                // Cases 10 to 12 call the wrapped dxb's a() at once and differ only in the czk
                // variant given to fpq.de. Case 11 uses czk(2) and case 12 uses czk(1).
                return fpq.de(((dxb) this.target).a(), new czk(0), dxi.INSTANCE);
            case 11:
                return fpq.de(((dxb) this.target).a(), new czk(2), dxi.INSTANCE);
            case 12:
                return fpq.de(((dxb) this.target).a(), new czk(1), dxi.INSTANCE);
            case 13:
                {
                    foy registry = new foy(dbv.a(null));
                    GroupList defaultConfig = GroupList.DEFAULT_INSTANCE;
                    drr2 helper = new drr2((byte[]) null);
                    new dcb(registry, defaultConfig, helper);
                    throw null;
                }
            case 14:
                // The wrapped djt's a() runs synchronously inside this call.
                return drr.F(((djt) this.target).a());
            case 15:
                {
                    Object target = this.target;
                    dxc callable = dij.c(new cyr(target, 13));
                    dgl source = (dgl) target;
                    Executor executor = source.c;
                    // The cyr(target, 13) step is chained after source.b on source.c, and the
                    // chained future is passed through drr.G.
                    return drr.G(dwt.j(source.b, callable, executor));
                }
            case 16:
                {
                    Object target = this.target;
                    dgl source = (dgl) target;
                    // source.b is read through drr.K and used as the Uri for b(uri).
                    Uri uri = (Uri) drr.K(source.b);
                    try {
                        return drr.F(((dgl) target).b(uri));
                    } catch (IOException e) {
                        // A failure skips the recovery handler when recovery.f() is false, or when
                        // e or its direct cause is a del; a del nested deeper in the cause chain
                        // is not checked. Otherwise the result of r(e, handler) is followed by
                        // cyr(target, 12) on source.c.
                        cyi handler = new cyi(target);
                        djd recovery = source.d;
                        // Only recoverable failures are handed to the recovery handler.
                        return !recovery.f() ? drr.E(e)
                                : !(e instanceof del) && !(e.getCause() instanceof del)
                                ? dwt.j(((cyi) recovery.c()).r(e, handler), dij.c(new cyr(target, 12)), source.c)
                                : drr.E(e);
                    }
                }
            default:
                return (ListenableFuture) this.target;
        }
    }
}
