/*
 * Implements an asynchronous step whose a(Object) picks one of twenty behaviours by caseId,
 * casting the three stored Objects and the incoming value to the types that case expects. Cases 0
 * to 3 send text to the SafetyFeature's ModelManager. Cases 4 to 11 drive MddManager2 group
 * status, downloads and event logging. Case 12 collects file records for a list of data files, and
 * cases 13 to 19 plus the default work through GroupController. Every branch returns a
 * ListenableFuture, either already completed or chained, and the error paths built here return
 * failed futures instead of throwing. The five constructors fill the same three fields but take
 * them in different orders, so the constructor chosen decides which argument lands in first,
 * second and third.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Shared async function whose behaviour in {@link #a(Object)} is chosen by {@code caseId}.
 * The trailing array parameters of the constructors only tell the argument orders apart.
 */
public final class AsyncStep implements dxc {
    /**
     * Selects the branch in a(Object): values 0 to 19 have their own cases, and any other value
     * takes the default branch.
     */
    private final int caseId;
    /**
     * Each case casts these fields to different types, so the same field holds a String in case 0
     * but an MddManager2 in case 6; a caseId paired with the wrong objects fails with
     * ClassCastException only when the step runs.
     */
    public final Object second;
    public final Object third;
    public final Object first;

    /**
     * Unlike the other constructors, this one types first as esp at compile time; the value still
     * goes into the same Object field.
     */
    public AsyncStep(Object second, Object third, esp first, int caseId) {
        this.caseId = caseId;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    @Override
    public final ListenableFuture a(Object obj) {
        switch (caseId) {
            // Cases 0, 1 and 3 run identical code: the incoming AppHolder and the String in second
            // go to downloadWithTimeout with the model's rewrite options and the BoolFlag in
            // third.
            case 0: {
                ModelManager model = ((SafetyFeature) this.first).moiraiClient;
                return model.downloadWithTimeout((AppHolder) obj, (String) this.second, model.getRewriteOptions(), (BoolFlag) this.third);
            }
            case 1: {
                ModelManager model = ((SafetyFeature) this.first).moiraiClient;
                return model.downloadWithTimeout((AppHolder) obj, (String) this.second, model.getRewriteOptions(), (BoolFlag) this.third);
            }
            // Joins the trailing tokens with no separator, so ["ab", "c"] becomes "abc", and sends
            // that text through downloadWithOptions, which takes no BoolFlag.
            case 2: {
                AppHolder app = (AppHolder) obj;
                StringBuilder builder = new StringBuilder();
                Options options = ((PipelineConfig) this.second).options;
                if (options == null) {
                    options = Options.DEFAULT_INSTANCE;
                }
                List list = ((TokenSource) this.third).getTrailingTokens();
                int size = list.size();
                for (int i = 0; i < size; ++i) {
                    builder.append((String) list.get(i));
                }
                ModelManager model = ((SafetyFeature) this.first).moiraiClient;
                return model.downloadWithOptions(app, builder.toString(), model.getRewriteOptions());
            }
            case 3: {
                ModelManager model = ((SafetyFeature) this.first).moiraiClient;
                return model.downloadWithTimeout((AppHolder) obj, (String) this.second, model.getRewriteOptions(), (BoolFlag) this.third);
            }
            // The staleness passed to the status update comes from the stored key and the flag
            // from GroupOptions; the update's result and the incoming ListAccumulator then go to a
            // CallbackFunction on the manager's executor.
            case 4: {
                ListAccumulator accumulator = (ListAccumulator) obj;
                GroupExpiration groupExpiration = (GroupExpiration) this.second;
                GroupKey groupKey = groupExpiration.getGroupKey();
                GroupMetadata groupMetadata = groupExpiration.getGroupMetadata();
                boolean stale = groupKey.stale;
                boolean enabledFlag = ((GroupOptions) this.third).enabledFlag;
                MddManager2 manager = (MddManager2) this.first;
                return fpq.de(manager.updateGroupStatus(groupKey, groupMetadata, stale, enabledFlag), new CallbackFunction(accumulator, 10), manager.executor);
            }
            // Cases 5 and 7 are identical: they ignore obj and start a download of the GroupKey in
            // third with the MaybeValue in second, handing over the manager's nextStep.
            case 5: {
                MddManager2 mddManager2 = (MddManager2) this.first;
                dxc next = mddManager2.nextStep;
                return mddManager2.downloadManager.startDownload((GroupKey) this.third, (MaybeValue) this.second, next);
            }
            // Cases 6 and 11 run the same logic: load the stored data for the incoming group, then
            // start a DEFAULT_VALUE download with the DownloadRequest's flags and the manager's
            // executors.
            case 6: {
                MddManager2 parsedFile = (MddManager2) this.second;
                ConfigStore configStore = parsedFile.configStore;
                GroupMetadata config = (GroupMetadata) obj;
                MaybeValue v = MddManager2.loadGroupData(config, configStore);
                ExecutorHolder3 executorHolder = parsedFile.executorHolder;
                Executor executor = parsedFile.executor;
                DownloadManager downloadManager = parsedFile.downloadManager;
                return MddManager2.downloadGroup(config, v, null, DownloadType.DEFAULT_VALUE, ((DownloadRequest) this.third).requestFlags, downloadManager, executor, executorHolder);
            }
            case 7: {
                MddManager2 mddManager2 = (MddManager2) this.first;
                dxc next = mddManager2.nextStep;
                return mddManager2.downloadManager.startDownload((GroupKey) this.third, (MaybeValue) this.second, next);
            }
            // Ignores obj and logs the event named by the String in second with the default
            // options and the MaybeValue in first.
            case 8: {
                return ((MddManager2) this.third).logger.logEvent((String) this.second, DefaultOptions.INSTANCE, (MaybeValue) this.first);
            }
            // Error handler: unwraps one level of ExecutionException when it has a cause, so an
            // ExecutionException wrapping an IOException logs the IOException itself.
            case 9: {
                Throwable ex = (Exception) obj;
                if (ex instanceof ExecutionException && ((ExecutionException) ex).getCause() != null) {
                    ex = ((ExecutionException) ex).getCause();
                }
                Throwable exc = ex;
                // Throws NullPointerException here when the incoming exception is null, before
                // anything is logged.
                exc.getClass();
                MaybeValue fromFailure = MaybeValue.fromFailure(exc);
                MddManager2 manager = (MddManager2) this.third;
                EventLogger logger = manager.logger;
                ListenableFuture future = logger.logEvent((String) this.second, fromFailure, (MaybeValue) this.first);
                // The TaskDispatcher built from the exception runs on the manager's executor only
                // after the log future completes.
                return dba.d(future).f(new TaskDispatcher(exc, 13), manager.executor);
            }
            // A missing group is logged and still passed on as null; the status update always uses
            // the stored GroupKey with stale set to true.
            case 10: {
                GroupMetadata groupMetadata = (GroupMetadata) obj;
                GroupRequest groupBroadcastRequest = (GroupRequest) this.third;
                if (groupMetadata == null) {
                    LogUtil.logDebug("%s: File group with name %s not found", "MobileDataDownload", groupBroadcastRequest.groupName);
                } else {
                    LogUtil.logDebug("%s: File group with name %s found", "MobileDataDownload", groupBroadcastRequest.groupName);
                }
                boolean forceUpdate = groupBroadcastRequest.forceUpdate;
                return ((MddManager2) this.second).updateGroupStatus((GroupKey) this.first, groupMetadata, true, forceUpdate);
            }
            case 11: {
                ConfigStore configStore = ((MddManager2) this.second).configStore;
                GroupMetadata config = (GroupMetadata) obj;
                MaybeValue v = MddManager2.loadGroupData(config, configStore);
                ExecutorHolder3 executorHolder = ((MddManager2) this.second).executorHolder;
                Executor executor = ((MddManager2) this.second).executor;
                DownloadManager downloadManager = ((MddManager2) this.second).downloadManager;
                return MddManager2.downloadGroup(config, v, null, DownloadType.DEFAULT_VALUE, ((DownloadRequest) this.third).requestFlags, downloadManager, executor, executorHolder);
            }
            // For each DataFile, looks up its Uri in the incoming FdMap; the first file missing
            // from the map fails the whole step with DOWNLOADED_FILE_NOT_FOUND_ERROR and no later
            // file is handled.
            case 12: {
                FdMap fdMap = (FdMap) obj;
                Iterator iterator = ((List) this.second).iterator();
                while (iterator.hasNext()) {
                    DataFile file = (DataFile) iterator.next();
                    if (!fdMap.containsKey(file)) {
                        DownloadExceptionBuilder exceptionBuilder = DownloadException.builder();
                        exceptionBuilder.resultCode = ResultCode.DOWNLOADED_FILE_NOT_FOUND_ERROR;
                        exceptionBuilder.message = "getDataFileUris() resolved to null";
                        return MddUtil.immediateFailedFuture(exceptionBuilder.build());
                    }
                    Uri uri = (Uri) fdMap.get(file);
                    try {
                        // Otherwise one record is added holding the file's name, size,
                        // modification time and Uri string; its proto is attached only when bit
                        // 0x2000 of bitField0 is set, falling back to the default instance if that
                        // field is null.
                        boolean hasTransform = MddUtil.hasDecompressTransform(file);
                        // A file with a decompress transform that resolves to a file Uri is
                        // treated as a directory: every file listed under its path is added
                        // instead of a single record.
                        if (hasTransform && ((ExecutorHolder3) this.first).isFileUri(uri)) {
                            String path = uri.getPath();
                            // A file Uri without a path adds nothing for that file.
                            if (path != null) {
                                ((AllowlistConfigBuilder) this.third).addAll(MddManager2.listFilesUnder((ExecutorHolder3) this.first, uri, path));
                            }
                            // Skips the single-record add below, so a directory never also gets
                            // its own record.
                            continue;
                        }
                        ((AllowlistConfigBuilder) this.third).add(MddManager2.buildFileRecord(file.fileName, file.fileSize, file.lastModifiedMs, uri.toString(),
                                (file.bitField0 & 0x2000) == 0 ? null : (file.proto1 == null ? FileProto.DEFAULT_INSTANCE : file.proto1), true, file.flag));
                    } catch (IOException ioException) {
                        // An IOException skips only the current file; the loop continues with the
                        // rest.
                        LogUtil.logInfo(ioException, "Failed to list files under directory:" + uri);
                    }
                }
                // Reached after every file has been recorded, listed or skipped by an IOException.
                return ImmediateFutures.IMMEDIATE_VOID;
            }
            // obj is the outcome of a store write: false records STALE_ERROR_CODE and fails with
            // an IOException naming the group, true returns the future held in second.
            case 13: {
                if (!((Boolean) obj).booleanValue()) {
                    ((GroupController) this.first).statsLogger.record(ConfigConstants.STALE_ERROR_CODE);
                    return MddUtil.immediateFailedFuture(new IOException("Failed to write updated group: " + ((GroupKey) this.third).groupName));
                }
                return (ListenableFuture) this.second;
            }
            // Same pattern for adding a downloaded group to stale: false logs group and account
            // and fails, true continues with the controller's state future.
            case 14: {
                if (!((Boolean) obj).booleanValue()) {
                    Object[] args = new Object[]{"FileGroupManager", ((GroupKey) this.first).groupName, ((GroupKey) this.first).accountName};
                    LogUtil.logInfo("%s: Failed to add to stale for group: \'%s\'; account: \'%s\'", args);
                    ((GroupController) this.second).statsLogger.record(ConfigConstants.STALE_ERROR_CODE);
                    return MddUtil.immediateFailedFuture(new IOException("Failed to add downloaded group to stale: " + ((GroupKey) this.first).groupName));
                }
                return ((GroupController) this.second).stateFuture.getFuture();
            }
            // A failed state write is logged and the file is marked with the default file state,
            // yet the step still completes successfully.
            case 15: {
                if (!((Boolean) obj).booleanValue()) {
                    DataFile file = (DataFile) this.third;
                    GroupMetadata group = (GroupMetadata) this.first;
                    LogUtil.logInfo("%s: Failed to set new state for file %s, filegroup %s", new Object[]{"FileGroupManager", file.fileName, group.groupName});
                    int fileState = FileStates.DEFAULT_FILE_STATE;
                    GroupController.markFileState(((GroupController) this.second).statsLogger, group, file, fileState);
                }
                return ImmediateFutures.IMMEDIATE_VOID;
            }
            // Calls the service only when a service value is present and the group's connectivity,
            // after 0 is mapped to the default, differs from the default; otherwise it completes
            // at once with true.
            case 16: {
                MaybeValue v = ((GroupController) this.second).serviceValue;
                if (v.isPresent()) {
                    GroupMetadata group = (GroupMetadata) this.third;
                    int connectivity = ConnectivityKind.forNumber(group.connectivity);
                    if ((connectivity == 0 ? ConnectivityKind.DEFAULT_VALUE : connectivity) != ConnectivityKind.DEFAULT_VALUE) {
                        ServiceCall serviceCall = (ServiceCall) ((ServiceHolder) v.get()).get();
                        int rawConnectivity = group.connectivity;
                        String groupName = ((GroupKey) this.first).groupName;
                        return serviceCall.call();
                    }
                }
                return MddUtil.immediateFuture(true);
            }
            // Error handler for a group operation: the group comes from the AtomicReference in
            // second, or the default instance while that is still null.
            case 17: {
                Exception ex = (Exception) obj;
                GroupMetadata groupMetadata = (GroupMetadata) ((AtomicReference) this.second).get();
                if (groupMetadata == null) {
                    groupMetadata = GroupMetadata.DEFAULT_INSTANCE;
                }
                GroupMetadata resolvedGroup = groupMetadata;
                // A single DownloadException gets one logging stage before the SwitchCallback; an
                // AggregateDownloadException gets one stage per nested DownloadException, chained
                // in list order, while other nested throwables are only logged.
                if (ex instanceof DownloadException) {
                    DownloadException downloadException = (DownloadException) ex;
                    LogUtil.logDebug("%s: Logging DownloadException, resultCode = %s", "FileGroupManager", downloadException.resultCode);
                    StageFunction stageFunction = new StageFunction(this.first, (esp) this.third, (Object) downloadException, (Object) resolvedGroup, 8);
                    ListenableFuture future = ((GroupController) this.first).chainFuture(ImmediateFutures.IMMEDIATE_VOID, stageFunction);
                    return ((GroupController) this.first).chainFuture(future, new SwitchCallback(ex, 4));
                }
                ListenableFuture future = ImmediateFutures.IMMEDIATE_VOID;
                if (ex instanceof AggregateDownloadException) {
                    LogUtil.logDebug("%s: Logging AggregateException", "FileGroupManager");
                    List exceptions = ((AggregateDownloadException) ex).exceptions;
                    for (int i = 0; i < (((EmptyList) exceptions).size); ++i) {
                        Throwable t = (Throwable) exceptions.get(i);
                        if (t instanceof DownloadException) {
                            DownloadException nestedException = (DownloadException) t;
                            future = ((GroupController) this.first).chainFuture(future, new StageFunction(this.first, (esp) this.third, (Object) nestedException, (Object) resolvedGroup, 9));
                        }
                        else LogUtil.logInfo("%s: Expecting DownloadException\'s in AggregateException", "FileGroupManager");
                    }
                }
                // Any other exception type skips the logging stages and goes straight to the
                // SwitchCallback built from the exception.
                return ((GroupController) this.first).chainFuture(future, new SwitchCallback(ex, 4));
            }
            // For each DataFile, creates a symlink at its Uri from the FdMap in first that points
            // to its Uri in the incoming map.
            case 18: {
                FdMap targetMap = (FdMap) obj;
                Iterator iterator = ((List) this.second).iterator();
                while (iterator.hasNext()) {
                    DataFile file = (DataFile) iterator.next();
                    try {
                        Uri linkUri = (Uri) ((FdMap) this.first).get(file);
                        // getClass() forces a NullPointerException when the file has no entry,
                        // which the catch below turns into UNABLE_TO_CREATE_SYMLINK_STRUCTURE.
                        linkUri.getClass();
                        Uri targetUri = (Uri) targetMap.get(file);
                        targetUri.getClass();
                        Uri parentUri = Uri.parse(linkUri.toString().substring(0, linkUri.toString().lastIndexOf("/")));
                        ExecutorHolder3 listenerRegistry = ((GroupController) this.third).listenerRegistry;
                        // The contains check registers each parent directory once even when
                        // several files share it.
                        if (!listenerRegistry.contains(parentUri)) {
                            listenerRegistry.add(parentUri);
                        }
                        SymlinkHelper.createSymlink(((GroupController) this.third).appContext, linkUri, targetUri);
                    }
                    catch (NullPointerException | IOException ex) {
                        DownloadExceptionBuilder exceptionBuilder = DownloadException.builder();
                        exceptionBuilder.resultCode = ResultCode.UNABLE_TO_CREATE_SYMLINK_STRUCTURE;
                        exceptionBuilder.message = "Unable to create symlink";
                        exceptionBuilder.cause = ex;
                        // The first failure ends the loop, so files after it get no symlink.
                        return MddUtil.immediateFailedFuture(exceptionBuilder.build());
                    }
                }
                return ImmediateFutures.IMMEDIATE_VOID;
            }
            // Copies the GroupKey message in first into a builder, marks it stale, stores it, and
            // chains a StageFunction holding the updated key, the old key and third.
            case 19: {
                Object original = this.first;
                esp message = (esp) original;
                GeneratedBuilder builder = (GeneratedBuilder) message.a(5, null);
                builder.mergeFrom(message);
                AllowlistConfigBuilder groupBuilder = (AllowlistConfigBuilder) builder;
                // The copied message must be mutable before its fields are assigned directly
                // below.
                if (!groupBuilder.message.isMutable()) {
                    groupBuilder.makeMutable();
                }
                GroupKey groupKey = (GroupKey) groupBuilder.message;
                GroupKey defaultInstance = GroupKey.DEFAULT_INSTANCE;
                // Sets presence bit 8 together with the stale value so the field counts as set in
                // the built message.
                groupKey.bitField0 |= 8;
                groupKey.stale = true;
                GroupKey updatedKey = (GroupKey) groupBuilder.build();
                GroupController controller = (GroupController) this.second;
                return controller.chainFuture(controller.groupStore.updateGroup(updatedKey), new StageFunction(this.second, (Object) updatedKey, original, this.third, 15));
            }
            default: {
                // This branch reads second as GroupController, third as DataFile and first as
                // GroupMetadata.
                return ((GroupController) this.second).runStage((GroupStatusInfo) obj, (DataFile) this.third, (GroupMetadata) this.first);
            }
        }
    }

    /**
     * Arguments arrive in field order first, second, third.
     */
    public AsyncStep(Object first, Object second, Object third, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Order is first, third, second: new AsyncStep(a, b, c, n, (byte[]) null) puts b in third and
     * c in second.
     */
    public AsyncStep(Object first, Object third, Object second, int caseId, byte[] marker) {
        this.caseId = caseId;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Order is second, first, third: new AsyncStep(a, b, c, n, (char[]) null) puts a in second and
     * b in first.
     */
    public AsyncStep(Object second, Object first, Object third, int caseId, char[] marker) {
        this.caseId = caseId;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * Order is third, second, first: new AsyncStep(a, b, c, n, (short[]) null) puts a in third and
     * c in first.
     */
    public AsyncStep(Object third, Object second, Object first, int caseId, short[] marker) {
        this.caseId = caseId;
        this.third = third;
        this.second = second;
        this.first = first;
    }
}
