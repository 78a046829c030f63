/*
 * Serves GroupMetadataStore calls from stores chosen by the ordinal of the state in
 * executorService. Ordinal 3 uses fileStoreV2 alone and 1 uses fileGroupStore alone. Ordinal 2
 * calls fileGroupStore, passes its future through wrapWithFallback and chains a step built with a
 * per-method mismatch code. For addFile and getFile that step repeats the call on migratedStore;
 * for addFile the pair then reaches handleResult, which logs a sampled match or mismatch event to
 * fileStore and returns the fileGroupStore outcome. Any other ordinal gives a failed future
 * holding IllegalStateException. The state is read once at the start of each call.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Migration service for file group manager.
 */
public final class SharedFileMigrator implements GroupMetadataStore {
    /**
     * Only logEvent is called on it, for the match and mismatch events of handleResult and
     * handleComparedResult.
     */
    private final EventRecorder fileStore;
    /**
     * Serves states 1 and 2. In state 2 it is the store called first.
     */
    private final GroupMetadataStore fileGroupStore;
    private final GroupMetadataStore fileStoreV2;
    /**
     * GroupTaskFunction reads this field to run the second half of an addFile or getFile pair in
     * state 2.
     */
    public final GroupMetadataStore migratedStore;
    /**
     * Only getState() is called on it. Its ordinal picks the route in every store method and in
     * deleteOldFiles.
     */
    private final ValueHolder executorService;
    private final UriStorage uriDeleter;
    public final Executor executor;
    /**
     * Refreshed at the start of handleResult and handleComparedResult, before sampling is checked.
     */
    private final ConfigStore flags;
    /**
     * deleteOldFiles deletes fileUri in states 3 and 1 and backupUri in states 2 and 1.
     */
    private final Uri fileUri;
    private final Uri backupUri;

    public SharedFileMigrator(final EventRecorder fileStore,
                              final GroupMetadataStore fileGroupStore,
                              final GroupMetadataStore migratedStore,
                              final GroupMetadataStore fileStoreV2,
                              final Uri fileUri,
                              final Uri backupUri,
                              final ValueHolder executorHolder,
                              final UriStorage uriDeleter,
                              final Executor executor,
                              final ConfigStore flags) {
        this.fileStore = fileStore;
        this.fileGroupStore = fileGroupStore;
        this.fileStoreV2 = fileStoreV2;
        this.migratedStore = migratedStore;
        this.fileUri = fileUri;
        this.backupUri = backupUri;
        this.executorService = executorHolder;
        this.uriDeleter = uriDeleter;
        this.executor = executor;
        this.flags = flags;
    }

    /**
     * Shared result for ordinals outside 1 to 3. It returns a failed future instead of throwing,
     * so callers see the error only through the future.
     */
    private static ListenableFuture migrationError() {
        return MddUtil.immediateFailedFuture(new IllegalStateException("Migration flag had unexpected state"));
    }

    /**
     * exists() is checked first, so a missing file is not an error. An IOException from either
     * call goes to the caller.
     */
    private void deleteIfExists(final Uri uri) throws IOException {
        final UriStorage androidUriDeleter = this.uriDeleter;
        if (androidUriDeleter.exists(uri)) {
            androidUriDeleter.delete(uri);
        }
    }

    @Override
    public ListenableFuture downloadGroup(final GroupMetadata group) {
        final int metricsMode = ConfigConstants.DOWNLOAD_GROUP_MISMATCH;
        // The ordinal of the migration state picks the store that serves the call.
        return switch (this.executorService.getState().ordinal()) {
            case 3 -> this.fileStoreV2.downloadGroup(group);
            case 2 -> {
                final ListenableFuture listenableFuture = this.fileGroupStore.downloadGroup(group);
                // CompareStepFunction 11 gets this migrator, the group and
                // DOWNLOAD_GROUP_MISMATCH. The other state 2 routes build the same shape with
                // their own argument, code and step number.
                final CompareStepFunction groupKeyFunction1 = new CompareStepFunction(this, group, metricsMode, 11);
                final Executor executor3 = this.executor;
                final ListenableFuture listenableFuture2 = fpq.df(this.wrapWithFallback(listenableFuture), groupKeyFunction1, executor3);
                yield listenableFuture2;
            }
            // States 1 and 2 both call fileGroupStore first; only state 2 adds the chained step.
            case 1 -> this.fileGroupStore.downloadGroup(group);
            default -> migrationError();
        };
    }

    @Override
    public ListenableFuture getGroups() {
        final int commitMs = ConfigConstants.GET_GROUPS_MISMATCH;
        return switch (this.executorService.getState().ordinal()) {
            case 3 -> this.fileStoreV2.getGroups();
            case 2 -> {
                final ListenableFuture listenableFuture = this.fileGroupStore.getGroups();
                // CheckStepFunction gets no argument from the call, only this migrator, the
                // mismatch code and step 0. clearAll and getDownloaded use it the same way with
                // steps 2 and 3.
                final CheckStepFunction timerNoArgFunction1 = new CheckStepFunction(this, commitMs, 0);
                final Executor executor = this.executor;
                final ListenableFuture listenableFuture1 = fpq.df(this.wrapWithFallback(listenableFuture), timerNoArgFunction1, executor);
                yield listenableFuture1;
            }
            case 1 -> this.fileGroupStore.getGroups();
            default -> migrationError();
        };
    }

    @Override
    public ListenableFuture getPending() {
        // Built before the switch, but only state 2 passes it to the step along with the mismatch
        // code.
        final SelectFunction function = new SelectFunction(7);
        final int json = ConfigConstants.GET_PENDING_MISMATCH;
        return switch (this.executorService.getState().ordinal()) {
            case 3 -> this.fileStoreV2.getPending();
            case 2 -> {
                final ListenableFuture listenableFuture = this.fileGroupStore.getPending();
                final CompareStepFunction timerGroupKeyFunction1 = new CompareStepFunction(this, function, json, 1);
                final Executor executor1 = this.executor;
                final ListenableFuture listenableFuture1 = fpq.df(this.wrapWithFallback(listenableFuture), timerGroupKeyFunction1, executor1);
                yield listenableFuture1;
            }
            case 1 -> this.fileGroupStore.getPending();
            default -> migrationError();
        };
    }

    @Override
    public ListenableFuture getSubscribed() {
        final int acceptOnly = ConfigConstants.GET_SUBSCRIBED_MISMATCH;
        final SelectFunction timerAcceptGroupFunction1 = new SelectFunction(6);
        return switch (this.executorService.getState().ordinal()) {
            case 3 -> this.fileStoreV2.getSubscribed();
            case 2 -> {
                final ListenableFuture listenableFuture = this.fileGroupStore.getSubscribed();
                final CompareStepFunction timerGroupKeyFunction1 = new CompareStepFunction(this, timerAcceptGroupFunction1, acceptOnly, 9);
                final Executor executor2 = this.executor;
                final ListenableFuture listenableFuture1 = fpq.df(this.wrapWithFallback(listenableFuture), timerGroupKeyFunction1, executor2);
                yield listenableFuture1;
            }
            case 1 -> this.fileGroupStore.getSubscribed();
            default -> migrationError();
        };
    }

    @Override
    public ListenableFuture getDownloaded() {
        final int acceptMatchOnly = ConfigConstants.GET_DOWNLOADED_MISMATCH;
        return switch (this.executorService.getState().ordinal()) {
            case 3 -> this.fileStoreV2.getDownloaded();
            case 2 -> {
                final ListenableFuture listenableFuture = this.fileGroupStore.getDownloaded();
                final CheckStepFunction groupKeyFunction1 = new CheckStepFunction(this, acceptMatchOnly, 3);
                final Executor executor = this.executor;
                final ListenableFuture listenableFuture1 = fpq.df(this.wrapWithFallback(listenableFuture), groupKeyFunction1, executor);
                yield listenableFuture1;
            }
            case 1 -> this.fileGroupStore.getDownloaded();
            default -> migrationError();
        };
    }

    @Override
    public ListenableFuture deleteOldFiles() {
        return switch (this.executorService.getState().ordinal()) {
            // State 3 deletes only fileUri and state 2 only backupUri. A file that is already gone
            // counts as success.
            case 3 -> {
                try {
                    this.deleteIfExists(this.fileUri);
                    yield dyl.a;
                } catch (final IOException e) {
                    yield MddUtil.immediateFailedFuture(e);
                }
            }
            case 2 -> {
                try {
                    this.deleteIfExists(this.backupUri);
                    yield dyl.a;
                } catch (final IOException e) {
                    yield MddUtil.immediateFailedFuture(e);
                }
            }
            case 1 -> {
                try {
                    // The finally block makes backupUri deletion run even when deleting fileUri
                    // throws. If both throw, the backupUri exception is the one reported.
                    try {
                        this.deleteIfExists(this.fileUri);
                    } finally {
                        this.deleteIfExists(this.backupUri);
                    }
                    final ListenableFuture immediateFuture = dyl.a;
                    yield immediateFuture;
                } catch (final IOException e) {
                    // An IOException becomes a failed future instead of being thrown from the
                    // method.
                    yield MddUtil.immediateFailedFuture(e);
                }
            }
            default -> migrationError();
        };
    }

    @Override
    public ListenableFuture getFile(final GroupKey groupKey) {
        return switch (this.executorService.getState().ordinal()) {
            case 3 -> this.fileStoreV2.getFile(groupKey);
            case 2 -> {
                final ListenableFuture listenableFuture = this.fileGroupStore.getFile(groupKey);
                // The four-argument constructor puts this migrator in primary and the key in
                // secondary, which is what GroupTaskFunction case 2 reads.
                final GroupTaskFunction booleanFunction1 = new GroupTaskFunction(this, groupKey, 2, null);
                final Executor executor = this.executor;
                final ListenableFuture listenableFuture1 = fpq.df(this.wrapWithFallback(listenableFuture), booleanFunction1, executor);
                yield listenableFuture1;
            }
            case 1 -> this.fileGroupStore.getFile(groupKey);
            default -> migrationError();
        };
    }

    @Override
    public ListenableFuture removeFile(final GroupKey groupKey) {
        final int noneCleared = ConfigConstants.REMOVE_FILE_MISMATCH;
        return switch (this.executorService.getState().ordinal()) {
            case 3 -> this.fileStoreV2.removeFile(groupKey);
            case 2 -> {
                final ListenableFuture listenableFuture = this.fileGroupStore.removeFile(groupKey);
                final CompareStepFunction groupKeyFunction1 = new CompareStepFunction(this, groupKey, noneCleared, 7);
                final Executor executor2 = this.executor;
                final ListenableFuture listenableFuture1 = fpq.df(this.wrapWithFallback(listenableFuture), groupKeyFunction1, executor2);
                yield listenableFuture1;
            }
            case 1 -> this.fileGroupStore.removeFile(groupKey);
            default -> migrationError();
        };
    }

    @Override
    public ListenableFuture addFile(final GroupKey groupKey) {
        return switch (this.executorService.getState().ordinal()) {
            case 3 -> this.fileStoreV2.addFile(groupKey);
            case 2 -> {
                final ListenableFuture listenableFuture1 = this.fileGroupStore.addFile(groupKey);
                // Case 1 repeats the add on migratedStore and passes both results to case 0. The
                // caller receives the fileGroupStore result or its error.
                final GroupTaskFunction timerGroupKeyFunction1 = new GroupTaskFunction(this, groupKey, 1, null);
                final Executor executor = this.executor;
                final ListenableFuture listenableFuture = fpq.df(this.wrapWithFallback(listenableFuture1), timerGroupKeyFunction1, executor);
                yield listenableFuture;
            }
            case 1 -> this.fileGroupStore.addFile(groupKey);
            default -> migrationError();
        };
    }

    @Override
    public ListenableFuture addFiles(final List list) {
        final int grouped = ConfigConstants.ADD_FILES_MISMATCH;
        return switch (this.executorService.getState().ordinal()) {
            case 3 -> this.fileStoreV2.addFiles(list);
            case 2 -> {
                final ListenableFuture listenableFuture = this.fileGroupStore.addFiles(list);
                final CompareStepFunction groupKeyFunction1 = new CompareStepFunction(this, list, grouped, 10);
                final Executor executor2 = this.executor;
                final ListenableFuture listenableFuture1 = fpq.df(this.wrapWithFallback(listenableFuture), groupKeyFunction1, executor2);
                yield listenableFuture1;
            }
            case 1 -> this.fileGroupStore.addFiles(list);
            default -> migrationError();
        };
    }

    @Override
    public ListenableFuture clearAll() {
        final int synccontext = ConfigConstants.CLEAR_ALL_MISMATCH;
        return switch (this.executorService.getState().ordinal()) {
            case 3 -> this.fileStoreV2.clearAll();
            case 2 -> {
                final ListenableFuture listenableFuture = this.fileGroupStore.clearAll();
                final CheckStepFunction booleanFunction1 = new CheckStepFunction(this, synccontext, 2);
                final Executor executor = this.executor;
                final ListenableFuture listenableFuture1 = fpq.df(this.wrapWithFallback(listenableFuture), booleanFunction1, executor);
                yield listenableFuture1;
            }
            case 1 -> this.fileGroupStore.clearAll();
            default -> migrationError();
        };
    }

    @Override
    public ListenableFuture updateFile(final GroupKey groupKey, final GroupMetadata group) {
        return switch (this.executorService.getState().ordinal()) {
            case 3 -> this.fileStoreV2.updateFile(groupKey, group);
            case 2 -> {
                final ListenableFuture listenableFuture1 = this.fileGroupStore.updateFile(groupKey, group);
                // UpdateStepFunction 17 receives both the key and the group alongside this
                // migrator.
                final UpdateStepFunction groupKeyFunction1 = new UpdateStepFunction(this, groupKey, group, 17);
                final Executor executor = this.executor;
                final ListenableFuture listenableFuture = fpq.df(this.wrapWithFallback(listenableFuture1), groupKeyFunction1, executor);
                yield listenableFuture;
            }
            case 1 -> this.fileGroupStore.updateFile(groupKey, group);
            default -> migrationError();
        };
    }

    @Override
    public ListenableFuture removeFiles(final List list) {
        final int streamString = ConfigConstants.REMOVE_FILES_MISMATCH;
        return switch (this.executorService.getState().ordinal()) {
            case 3 -> this.fileStoreV2.removeFiles(list);
            case 2 -> {
                final ListenableFuture listenableFuture1 = this.fileGroupStore.removeFiles(list);
                final CompareStepFunction groupKeyFunction1 = new CompareStepFunction(this, list, streamString, 4);
                final Executor executor1 = this.executor;
                final ListenableFuture listenableFuture = fpq.df(this.wrapWithFallback(listenableFuture1), groupKeyFunction1, executor1);
                yield listenableFuture;
            }
            case 1 -> this.fileGroupStore.removeFiles(list);
            default -> migrationError();
        };
    }

    /**
     * Every state 2 route passes the first store's future through here before its step is chained,
     * and GroupTaskFunction cases 1 and 2 do the same for migratedStore, so both sides of a
     * comparison take the same shape. The steps chained afterwards cast their input to
     * SyncRequest.
     */
    public ListenableFuture wrapWithFallback(final ListenableFuture listenableFuture) {
        final MapFunction synccontext = new MapFunction(13);
        final Executor executor = this.executor;
        final ListenableFuture listenableFuture2 = fpq.de(listenableFuture, synccontext, executor);
        // fpq.db receives the output of the MapFunction(13) stage, not the raw future, along with
        // Exception.class and MapFunction(14).
        final ListenableFuture future = fpq.db(listenableFuture2, Exception.class, new MapFunction(14), executor);
        return future;
    }

    /**
     * sync is the first store's result and handleReturnValue the second. Plain equals() decides a
     * match, which is logged as RESULT_MATCH. The returned future reflects sync alone: a failed
     * sync gives a failed future even when the second call succeeded.
     */
    public ListenableFuture handleResult(final SyncRequest sync, final SyncRequest handleReturnValue, final int mismatchCode) {
        this.flags.refresh();
        // Event logging is gated by LogUtil.sample(10000L). The returned future does not depend
        // on it.
        if (LogUtil.sample(10000L)) {
            if (sync.equals(handleReturnValue)) {
                this.fileStore.logEvent(ConfigConstants.RESULT_MATCH);
            } else {
                this.fileStore.logEvent(mismatchCode);
            }
        }
        if (sync.success) {
            final ListenableFuture valueHolder = MddUtil.immediateFuture(sync.value());
            return valueHolder;
        } else {
            final ListenableFuture b = MddUtil.immediateFailedFuture((Throwable) sync.error());
            return b;
        }
    }

    /**
     * List form of handleResult. SyncRequest.sameResult with the comparator decides the match, a
     * match logs LIST_RESULT_MATCH and a mismatch logs i2, and the first result's list or error is
     * returned.
     */
    public ListenableFuture handleComparedResult(final SyncRequest bi, final SyncRequest syncContext, final Comparator comparator, final int i2) {
        final int grouped = ConfigConstants.LIST_RESULT_MATCH;
        this.flags.refresh();
        if (LogUtil.sample(10000L)) {
            if (SyncRequest.sameResult(bi, syncContext, comparator)) {
                this.fileStore.logEvent(grouped);
            } else {
                this.fileStore.logEvent(i2);
            }
        }
        if (bi.success) {
            final List list = (List) bi.value();
            // getClass() throws NullPointerException for a null list, or for a null error in the
            // other branch, instead of producing a future.
            list.getClass();
            final ListenableFuture listValueHolder = MddUtil.immediateFuture(list);
            return listValueHolder;
        } else {
            final Object byeError = bi.error();
            byeError.getClass();
            final ListenableFuture byeParamsError = MddUtil.immediateFailedFuture((Throwable) byeError);
            return byeParamsError;
        }
    }
}
