/*
 * Holds three untyped values and a variant number. a(obj) switches on the variant to run one of 21
 * branches, and each returns a ListenableFuture. The branches cover file group refresh against a
 * manifest, feature downloads, preloaded file migration, content rewriting and batch building.
 * Several branches chain their work onto further futures on the executors they are given, and case
 * 0 builds another instance of this class with variant 2 as one of its stages. The role of first,
 * second and third depends on the variant. The constructors differ only in which argument lands in
 * which field, so a caller must pick the overload that places each value where its variant casts
 * it.
 */
package unnamed;

import java.util.Optional;
import java.util.stream.Collector;
import java.util.stream.Stream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class MddDownloadTask implements dxc {
    /**
     * Selects the branch in a; any value outside 0 to 19 takes the default branch, which builds a
     * batch.
     */
    private final int variant;
    /**
     * The three values are read only through casts in a, so a value of the wrong type fails there
     * with ClassCastException, not at construction.
     */
    public final Object second;
    public final Object third;
    public final Object first;

    /**
     * Lays out the engine, account source and entry provider the way cases 16 to 19 cast them:
     * engine in second, account source in third, provider in first.
     */
    public MddDownloadTask(RewriteEngine second, AccountSource third, EntryProvider first, int variant) {
        this.variant = variant;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    /**
     * Puts the wrapper provider in first and the engine config in second, the layout that cases 4
     * and 9 read.
     */
    public MddDownloadTask(Object third, WrapperProvider first, EngineConfig second, int variant) {
        this.variant = variant;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    public MddDownloadTask(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Swaps the first two arguments into second and first; the byte array is never read and only
     * gives this overload a distinct signature.
     */
    public MddDownloadTask(Object second, Object first, Object third, int variant, byte[] unused) {
        this.variant = variant;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * Case 0 uses this overload for its variant 2 step, so the outer first stays in first, the
     * outer second becomes third and the manifest becomes second, matching the casts in case 2.
     */
    public MddDownloadTask(Object first, Object third, Object second, int variant, char[] unused) {
        this.variant = variant;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Stores the arguments in reverse order; the short array is never read and only makes the
     * signature distinct.
     */
    public MddDownloadTask(Object third, Object second, Object first, int variant, short[] unused) {
        this.variant = variant;
        this.third = third;
        this.second = second;
        this.first = first;
    }

    @Override
    public final ListenableFuture a(Object obj) throws IOException {
        // Boxed result that cases 8 and 10 return when they finish without starting a download.
        Integer valueOf = 1;
        switch (variant) {
            case 0: {
                // Fetches the file groups from the mdd instance and then chains five stages onto
                // each other's futures. The variant 2 cleanup and the last two steps run on
                // executor; ServiceStepFunction 9 and ManifestProcessor run on backgroundExecutor.
                ModelConfig manifest = (ModelConfig) obj;
                Object first = this.first;
                BaseModelSwitchManager beiVar = (BaseModelSwitchManager) first;
                Object mdd = beiVar.mddInstance.get();
                css request = cst.a();
                request.c(true);
                request.d(false);
                dyi fileGroups = dyi.v(((ctz) mdd).h(request.a()));
                Object second = this.second;
                // this.second is passed into the new step, which receives it as third; case 2
                // fills it with the fetched groups, and the ManifestProcessor below gets the same
                // object.
                MddDownloadTask filterStep = new MddDownloadTask(first, second, (Object) manifest, 2, (char[]) null);
                Executor executor = beiVar.executor;
                ListenableFuture filtered = dwt.j(fileGroups, filterStep, executor);
                ServiceStepFunction stepFunction = new ServiceStepFunction(first, 9);
                Executor backgroundExecutor = beiVar.backgroundExecutor;
                ListenableFuture processed = dwt.j(filtered, stepFunction, backgroundExecutor);
                Object third = this.third;
                // third is handed on as a GroupList and second as the ListAccumulator that the
                // variant 2 step has already filled.
                ListenableFuture applied = dwt.i(processed, new ManifestProcessor(beiVar, (GroupList) third, manifest, (ListAccumulator) second, 1), backgroundExecutor);
                Preloader preloader = beiVar.preloader;
                ListenableFuture preloaded = dwt.j(applied, new ServiceStepFunction(preloader, 10), executor);
                FeatureMapper completionListener = beiVar.callbacks;
                return dwt.j(preloaded, new ServiceStepFunction(completionListener, 11), executor);
            }
            case 1: {
                // Submits a ServiceCallTask built from this instance's values and ties the call to
                // the request's disconnect signal with FailureHandler 0.
                ConnectedService serviceRequest = (ConnectedService) obj;
                Object third = this.third;
                Object first = this.first;
                Object second = this.second;
                ListenableFuture call = AsyncTasks.submit(new ServiceCallTask((ServiceConfig) second, serviceRequest, (FeatureInfo) first, (DownloadCallback2) third, 1));
                return serviceRequest.getDisconnectSignal().attach(call, new FailureHandler(0));
            }
            case 2: {
                // The groups go into the accumulator before the flag check, so it is filled even
                // when removal is disabled; in that case the branch returns dyl.a and removes
                // nothing.
                dly fileGroups = (dly) obj;
                ((ListAccumulator) this.third).addAll(fileGroups);
                Object first = this.first;
                BaseModelSwitchManager beiVar2 = (BaseModelSwitchManager) first;
                if (!beiVar2.config.isRemoveNotInManifestEnabled()) {
                    return dyl.a;
                }
                Object second = this.second;
                // The expected set is the fixed fileGroupList plus the mapped names of the primary
                // and pending groups. A null group list counts as GroupList.DEFAULT_INSTANCE.
                dme expectedBuilder = new dme();
                expectedBuilder.j(beiVar2.fileGroupList);
                ModelConfig manifest = (ModelConfig) second;
                GroupList primaryGroups = manifest.active;
                Stream stream = ((primaryGroups == null ? GroupList.DEFAULT_INSTANCE : primaryGroups).entries).stream().map(new MappingFunction(15));
                int unusedSize = dly.d;
                Collector toList = dku.a;
                expectedBuilder.j((Iterable) stream.collect(toList));
                GroupList secondaryGroups = manifest.next;
                expectedBuilder.j((Iterable) ((secondaryGroups == null ? GroupList.DEFAULT_INSTANCE : secondaryGroups).entries).stream().map(new MappingFunction(16)).collect(toList));
                dmg expected = expectedBuilder.h();
                dmg existing = (dmg) fileGroups.stream().map(new MappingFunction(17)).collect(dku.b);
                // The getClass calls throw NullPointerException here if either set is null, before
                // dns is built.
                existing.getClass();
                expected.getClass();
                // Whatever dns yields from the existing and expected sets is mapped one by one
                // through MddMapper variant 3. That variant sends the same request that the
                // removal paths log. The resulting futures are combined by drr.Q and finished by
                // AsyncCallback 4 on backgroundExecutor.
                dns staleGroups = new dns(existing, expected);
                return drr.Q((dly) staleGroups.stream().map(new MddMapper(first, 3)).collect(toList))
                        .a(new AsyncCallback(staleGroups, 4), beiVar2.backgroundExecutor);
            }
            case 3: {
                // Optional.of throws NullPointerException if first is null, so this branch needs a
                // non-null first.
                Void voidR = (Void) obj;
                Object first = this.first;
                Object second = this.second;
                Object third = this.third;
                Optional optional = Optional.of(first);
                return ((GroupNameConstants) third).downloadFeature((EngineConfig) second, optional);
            }
            case 4: {
                Void voidR2 = (Void) obj;
                // A missing modelSpec becomes ModelSpec.DEFAULT_INSTANCE. loadWrapper runs on the
                // calling thread, because its result is computed before it is passed to drr.F.
                ModelSpec spec = ((EngineConfig) this.second).modelSpec;
                ModelSpec resolvedSpec = spec == null ? ModelSpec.DEFAULT_INSTANCE : spec;
                return drr.F(((WrapperProvider) this.first).loadWrapper(resolvedSpec, ((GroupNameConstants) this.third).baseDir));
            }
            case 5: {
                Void voidR3 = (Void) obj;
                Object third = this.third;
                Object second = this.second;
                Object first = this.first;
                // Maps each element of third through DownloadMapper 1 with first and second,
                // combines the results and finishes with PopulatorRefreshTask 6 on first's
                // executor.
                Stream stream = ((Collection) third).stream().map(new DownloadMapper(first, second, 1));
                int unusedSize = dly.d;
                return drr.Q((Iterable) stream.collect(dku.a)).a(new PopulatorRefreshTask(6), ((GroupNameConstants) first).executor);
            }
            case 6: {
                // obj is the Long passed to c. The optional third is unwrapped with orElse(null)
                // before djd.h, so an empty Optional reaches djd.h as null.
                Long l = (Long) obj;
                Object third = this.third;
                csl requestBuilder = csm.a();
                requestBuilder.d(djd.h(((Optional) third).orElse(null)));
                requestBuilder.b((String) this.second);
                requestBuilder.c(l);
                csm downloadRequest = requestBuilder.a();
                GroupNameConstants gnc = (GroupNameConstants) this.first;
                // The download timeout is converted to whole seconds before w is applied on
                // gnc.executor.
                return dyi.v(gnc.mdd.e(downloadRequest)).w(gnc.timeouts.downloadTimeout().toSeconds(), TimeUnit.SECONDS, gnc.executor);
            }
            case 7: {
                // Only the value 3 goes on to fetch the model status; any other value completes at
                // once with dnn.a.
                if (((Integer) obj).intValue() != 3) {
                    return drr.F(dnn.a);
                }
                ModelSpec spec = ((EngineConfig) this.second).modelSpec;
                ModelSpec resolvedSpec = spec == null ? ModelSpec.DEFAULT_INSTANCE : spec;
                Object third = this.third;
                Object first = this.first;
                GroupNameConstants gnc2 = (GroupNameConstants) first;
                // The status fetch result is passed to FeatureTaskFunction 5 with first and third,
                // which runs on callbackExecutor.
                return dwt.j(gnc2.fetchModelStatus(resolvedSpec), new FeatureTaskFunction(first, third, 5, (byte[]) null), gnc2.callbackExecutor);
            }
            case 8: {
                // Zero short-circuits to valueOf; any other value starts processDownload with
                // first wrapped in an Optional.
                if (((Integer) obj).intValue() == 0) {
                    return drr.F(valueOf);
                }
                Object first = this.first;
                Object second = this.second;
                Object third = this.third;
                Optional optional = Optional.of(first);
                return ((AiCoreFeatureManager) third).processDownload((EngineConfig) second, optional);
            }
            case 9: {
                Void voidR4 = (Void) obj;
                // Same as case 4, except the wrapper is loaded from the AiCoreFeatureManager's
                // filesDir.
                ModelSpec spec = ((EngineConfig) this.second).modelSpec;
                ModelSpec resolvedSpec = spec == null ? ModelSpec.DEFAULT_INSTANCE : spec;
                return drr.F(((WrapperProvider) this.first).loadWrapper(resolvedSpec, ((AiCoreFeatureManager) this.third).filesDir));
            }
            case 10: {
                Optional optional2 = (Optional) obj;
                // An empty Optional means no base model switch is reported, so the feature is
                // downloaded directly with the callbacks in second.
                boolean empty = optional2.isEmpty();
                Object second = this.second;
                Object third = this.third;
                Object first = this.first;
                if (empty) {
                    return ((AiCoreFeatureManager) first).downloadFeatureDirect((EngineConfig) third, (Optional) second);
                }
                // A present value is the ongoing switch state: the branch logs it, schedules
                // follow-up work and returns valueOf without downloading.
                BaseModelSwitchState bdl = (BaseModelSwitchState) optional2.get();
                ((dol) ((dol) AiCoreFeatureManager.logger.e()).N(167))
                        .A("Skipping download for feature %s due to ongoing base model switch from %s to %s.",
                        ((EngineConfig) third).featureName, bdl.getPreviousBaseModelVersionName(), bdl.getBaseModelVersionName());
                AiCoreFeatureManager bhf = (AiCoreFeatureManager) first;
                // The future from this chain is not kept, so its outcome does not reach the caller
                // of a.
                dwt.i(dyi.v(bhf.primaryHandler.load()), new MultiStepTask(first, bdl, 8, null), bhf.scheduledExecutor);
                CallbackWrapper ber = new CallbackWrapper(third, 8);
                ((Optional) second).ifPresent(ber);
                return drr.F(valueOf);
            }
            case 11: {
                // false yields a failed future whose message contains second; true goes on to
                // getGroupStatus for the config in third.
                if (!(Boolean) obj) {
                    Object second = this.second;
                    return drr.E(new Throwable(String.format("Could not add feature %s to MDD from the active manifest.",
                            second)));
                }
                Object third = this.third;
                return ((AiCoreFeatureManager) this.first).getGroupStatus((EngineConfig) third);
            }
            case 12: {
                FeatureDownloadInfo featureDownloadInfo = (FeatureDownloadInfo) obj;
                // The remaining byte count is total minus downloaded; for example, total 500 and
                // downloaded 200 give 300, which goes to the reporter.
                long remainingSize = featureDownloadInfo.getTotalFileSize() - featureDownloadInfo.getDownloadedSize();
                Object second = this.second;
                String str = (String) second;
                // Case 13 is the same except for FieldWriter mode 0 and DownloadMapper
                // variant 4.
                FieldWriter reporter = new FieldWriter(remainingSize, featureDownloadInfo, str, 1);
                Optional callbacks = (Optional) this.third;
                // The reporter runs only when callbacks are present, and map likewise yields an
                // empty Optional for downloadFeature when they are absent.
                callbacks.ifPresent(reporter);
                long totalFileSize = featureDownloadInfo.getTotalFileSize();
                Object first = this.first;
                Optional mapped = callbacks.map(new DownloadMapper(first, second, 3));
                return ((AiCoreFeatureManager) first).downloadFeature(str, totalFileSize, mapped);
            }
            case 13: {
                FeatureDownloadInfo featureDownloadInfo2 = (FeatureDownloadInfo) obj;
                long remainingSize = featureDownloadInfo2.getTotalFileSize() - featureDownloadInfo2.getDownloadedSize();
                Object second = this.second;
                String str2 = (String) second;
                FieldWriter reporter = new FieldWriter(remainingSize, featureDownloadInfo2, str2, 0);
                Optional callbacks = (Optional) this.third;
                callbacks.ifPresent(reporter);
                long totalFileSize = featureDownloadInfo2.getTotalFileSize();
                Object first = this.first;
                Optional mapped = callbacks.map(new DownloadMapper(first, second, 4));
                return ((AiCoreFeatureManager) first).downloadFeature(str2, totalFileSize, mapped);
            }
            case 14: {
                InputStream inputStream = (InputStream) obj;
                Object second = this.second;
                Object first = this.first;
                // Both streams are closed by try-with-resources. An IOException from opening,
                // copying, flushing or closing the output becomes a failed future with
                // INLINE_FILE_IO_ERROR, but one from closing the input is not caught here and
                // leaves a as an exception.
                try (InputStream input = inputStream) {
                    try (OutputStream output = (OutputStream) ((PreloadMigrator) first).fileStorage.open(((cvg) second).a, new dfp())) {
                        dtl.a(input, output);
                        output.flush();
                    } catch (IOException e) {
                        csi error = csk.a();
                        error.c = e;
                        error.a = csj.INLINE_FILE_IO_ERROR;
                        return drr.E(error.a());
                    }
                }
                Object third = this.third;
                // Success is logged only after both streams have closed without error.
                int status = MigrationOutcome.MIGRATED;
                ((PreloadMigrator) first).logSuccess((PreloadEntry) third, status);
                return dyl.a;
            }
            case 15: {
                // Logs the failure, records an outcome for the entry and asks the PreloadManager
                // to requeue the URL. It always returns a failed future with the original
                // exception.
                Exception exc = (Exception) obj;
                dol log = (dol) ((dol) ((dol) PreloadMigrator.LOGGER.f()).i(exc)).N(188);
                Object second = this.second;
                log.t("Failed to migrate preloaded data file %s.", second);
                // By default the outcome is FAILED, with the hash of the exception class's name as
                // the error code. Known exception types replace both values below.
                int status = MigrationOutcome.FAILED;
                int hashCode = exc.getClass().getName().hashCode();
                if (exc instanceof csk) {
                    hashCode = ((csk) exc).a.aF;
                    status = MigrationOutcome.DOWNLOAD_FAILED;
                } else if (exc instanceof DecryptionException) {
                    hashCode = ((DecryptionException) exc).errorType;
                    status = MigrationOutcome.DECRYPTION_FAILED;
                }
                Object third = this.third;
                PreloadMigrator migrator = (PreloadMigrator) this.first;
                // For example, a csk yields DOWNLOAD_FAILED with its a.aF, and an
                // IllegalStateException yields FAILED with the hash of
                // "java.lang.IllegalStateException".
                migrator.logFailure((PreloadEntry) third, status, hashCode);
                doe logger = PreloadManager.LOGGER;
                ((dol) ((dol) ((dol) logger.g()).i(exc)).N(87)).t("Download failure for download url %s.", second);
                PreloadManager beqVar = migrator.preloadManager;
                PreloadedDataFile dataFile = beqVar.findEntry((String) second);
                // A URL missing from the preloaded map is only logged; otherwise QuotaFunction 1
                // is submitted to the task queue on the manager's executor.
                if (dataFile == null) {
                    ((dol) ((dol) logger.g()).N(88))
                            .t("Download url %s is not found in the preloaded data file map.", second);
                } else {
                    beqVar.taskQueue.submit(new QuotaFunction(beqVar, dataFile, second, 1), beqVar.executor);
                }
                return drr.E(exc);
            }
            case 16: {
                // Identical to case 18: the engine rewrites and uploads the request using the
                // provider in first and the account source in third.
                AppHolder request = (AppHolder) obj;
                Object third = this.third;
                Object first = this.first;
                return ((RewriteEngine) this.second).rewriteAndUpload(request, (EntryProvider) first, (AccountSource) third);
            }
            case 17: {
                int status = ((SafetyResult) obj).action;
                Object third = this.third;
                // Any action other than ALLOWED goes to the fallback. ALLOWED passes third through
                // unchanged.
                if (status != SafetyActions.ALLOWED) {
                    Object first = this.first;
                    return ((RewriteEngine) this.second).rewriteEach((EntryProvider) first, (AccountSource) third);
                }
                return drr.F(third);
            }
            case 18: {
                AppHolder request = (AppHolder) obj;
                Object third = this.third;
                Object first = this.first;
                return ((RewriteEngine) this.second).rewriteAndUpload(request, (EntryProvider) first, (AccountSource) third);
            }
            case 19: {
                int status = ((SafetyResult) obj).action;
                Object third = this.third;
                // Inverse of case 17 on success. Otherwise at most maxItems candidates for third are
                // rewritten, and QuotaFunction appends the rest on the engine's executor.
                if (status == SafetyActions.ALLOWED) {
                    return drr.F(third);
                }
                Object first = this.first;
                Object second = this.second;
                RewriteEngine engine = (RewriteEngine) second;
                dly candidates = (dly) engine.helper.extractContents((AccountSource) third);
                // The rewritten list and QuotaFunction 0 both use the same candidates list, taken
                // once from third, and QuotaFunction 0 runs on the engine's executor.
                return dwt.i(engine.rewriteList((EntryProvider) first, candidates, engine.maxItems), new QuotaFunction(second, third, candidates, 0), engine.executor);
            }
            default: {
                // Maps every element of second through ChainedFunction 0, which is given the
                // feature, this request and first as a BoolFlag. The immutable list is then passed
                // to the client's buildBatch.
                AppHolder request = (AppHolder) obj;
                Object second = this.second;
                Object first = this.first;
                Object third = this.third;
                SafetyFeature feature = (SafetyFeature) third;
                Stream stream = ((Collection) second).stream()
                        .map(new ChainedFunction(feature, request, (BoolFlag) first, 0));
                int unusedSize = dly.d;
                dly immutableList = (dly) stream.collect(dku.a);
                return feature.moiraiClient.buildBatch(immutableList);
            }
        }
    }
}
