/*
 * Implements a() as one step whose behaviour caseId selects, so one class serves many stages of
 * asynchronous chains. Some cases start a read or write on a second store and chain another step
 * that compares both results. Others finish such a pair through handleResult. The rest handle
 * download events, expiration updates, releasing a StoreRequest and shared-file records. Each case
 * casts secondary and primary to the types that only its own constructor call supplies, so a
 * mismatched caseId fails with ClassCastException when a() runs.
 */
package unnamed;

import android.content.SharedPreferences;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Runs one of several asynchronous steps, selected by {@code caseId}.
 */
public final class GroupTaskFunction
        implements dxc {
    public final Object secondary;
    public final Object primary;
    private final int caseId;

    /**
     * Takes secondary first. The chaining cases use this form with the owner object as secondary
     * and the earlier result as primary.
     */
    public GroupTaskFunction(final Object secondary, final Object primary, final int caseId) {
        this.caseId = caseId;
        this.secondary = secondary;
        this.primary = primary;
    }

    // Same fields as above, taking the primary value first.
    public GroupTaskFunction(final Object primary, final Object secondary, final int caseId, final byte[] y) {
        this.caseId = caseId;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public ListenableFuture a(final Object input) {
        // Chaining cases hand off in pairs: 1 feeds 0, 5 feeds 10, 7 feeds 11 and 9 feeds 4. Each
        // new step gets the context as secondary and the result of the first store as primary.
        switch (this.caseId) {
            case 0 -> {
                // Closes an addFile pair. primary holds the fileGroupStore result and input the
                // migratedStore result; handleResult logs whether they match and returns the
                // first.
                final ListenableFuture syncRequest2 = ((SharedFileMigrator) this.secondary).handleResult((SyncRequest) this.primary, (SyncRequest) input, ConfigConstants.ADD_FILE_MISMATCH);
                return syncRequest2;
            }
            case 1 -> {
                // Built by SharedFileMigrator.addFile in migration state 2, with the migrator as
                // primary and the key as secondary. input is the first store's wrapped result.
                final SharedFileMigrator sharedFileMigrator1 = (SharedFileMigrator) this.primary;
                final ListenableFuture syncRequest3 = sharedFileMigrator1.migratedStore.addFile((GroupKey) this.secondary);
                final GroupTaskFunction groupTaskFunction = new GroupTaskFunction(sharedFileMigrator1, (SyncRequest) input, 0);
                // The migratedStore result goes through the same wrapWithFallback as the first
                // store's result, so case 0 compares values of the same shape.
                final ListenableFuture valueHolder1 = sharedFileMigrator1.wrapWithFallback(syncRequest3);
                final Executor executor1 = sharedFileMigrator1.executor;
                final ListenableFuture listenableFuture = fpq.df(valueHolder1, groupTaskFunction, executor1);
                return listenableFuture;
            }
            // Same pattern as case 1 for reads. GroupStepFunction 19 receives the first result.
            case 2 -> {
                // Built by SharedFileMigrator.getFile with the migrator as primary and the
                // GroupKey as secondary.
                final SharedFileMigrator sharedFileMigrator2 = (SharedFileMigrator) this.primary;
                final ListenableFuture syncRequest4 = sharedFileMigrator2.migratedStore.getFile((GroupKey) this.secondary);
                final GroupStepFunction groupTaskFunction = new GroupStepFunction(sharedFileMigrator2, (SyncRequest) input, 19);
                final ListenableFuture valueHolder2 = sharedFileMigrator2.wrapWithFallback(syncRequest4);
                final Executor executor2 = sharedFileMigrator2.executor;
                final ListenableFuture listenableFuture = fpq.df(valueHolder2, groupTaskFunction, executor2);
                return listenableFuture;
            }
            case 3 -> {
                // Cases 3, 4, 8, 10 and 11 end a pair on a SyncContext the same way case 0 does;
                // only the mismatch code differs, and 8 and 11 share ENTRY_LIST_MISMATCH.
                final ListenableFuture syncRequest5 = ((SyncContext) this.secondary).handleResult((SyncRequest) this.primary, (SyncRequest) input, ConfigConstants.ENTRY_UPDATE_MISMATCH);
                return syncRequest5;
            }
            case 4 -> {
                final ListenableFuture syncRequest6 = ((SyncContext) this.secondary).handleResult((SyncRequest) this.primary, (SyncRequest) input, ConfigConstants.REMOVE_ENTRY_MISMATCH);
                return syncRequest6;
            }
            case 5 -> {
                // The roles here are the reverse of the finishing cases: the SyncContext is
                // primary and the FileGroupVersion key is secondary.
                final SyncContext syncContext1 = (SyncContext) this.primary;
                final ListenableFuture syncRequest7 = syncContext1.secondaryStore.getEntry((FileGroupVersion) this.secondary);
                final GroupTaskFunction groupTaskFunction = new GroupTaskFunction(syncContext1, (SyncRequest) input, 10);
                final ListenableFuture valueHolder3 = syncContext1.wrapWithFallback(syncRequest7);
                final Executor executor3 = syncContext1.executor;
                final ListenableFuture listenableFuture = fpq.df(valueHolder3, groupTaskFunction, executor3);
                return listenableFuture;
            }
            case 6 -> {
                // One primaryStore read starts per version, in list order, so list1 matches input
                // index for index. An empty input gives an empty list1.
                final List<ListenableFuture> list1 = new ArrayList<>();
                for (final FileGroupVersion fileGroupVersion : (List<FileGroupVersion>) input) {
                    list1.add(((SyncContext) this.secondary).primaryStore.getEntry(fileGroupVersion));
                }
                // In this case secondary is the SyncContext and primary a Boolean, which is passed
                // on to BatchStepFunction together with the versions and their futures.
                final BatchStepFunction groupTaskFunction = new BatchStepFunction((SyncContext) this.secondary, (List<FileGroupVersion>) input, list1, (Boolean) this.primary, 3);
                final Executor executor4 = ((SyncContext) this.secondary).executor;
                // The step is started through callAsync on a group built from every read future,
                // not chained to any single read.
                final ValueHolder valueHolder4 = MddUtil.newAllSucceedGroup(list1);
                final ListenableFuture listenableFuture = valueHolder4.callAsync(groupTaskFunction, executor4);
                return listenableFuture;
            }
            case 7 -> {
                final SyncContext syncContext2 = (SyncContext) this.secondary;
                // The FeatureSet is primary here. Its secondaryStore result and input are handed
                // to case 11.
                final ListenableFuture syncRequest8 = syncContext2.secondaryStore.getEntriesFor((FeatureSet) this.primary);
                final GroupTaskFunction groupTaskFunction = new GroupTaskFunction(syncContext2, (SyncRequest) input, 11);
                final ListenableFuture valueHolder3 = syncContext2.wrapWithFallback(syncRequest8);
                final Executor executor5 = syncContext2.executor;
                final ListenableFuture listenableFuture = fpq.df(valueHolder3, groupTaskFunction, executor5);
                return listenableFuture;
            }
            case 8 -> {
                final ListenableFuture syncRequest9 = ((SyncContext) this.secondary).handleResult((SyncRequest) this.primary, (SyncRequest) input, ConfigConstants.ENTRY_LIST_MISMATCH);
                return syncRequest9;
            }
            case 9 -> {
                final SyncContext syncContext3 = (SyncContext) this.primary;
                // Removes the version from secondaryStore and hands the wrapped result to case 4
                // with input as the first result, so REMOVE_ENTRY_MISMATCH is the code logged.
                final ListenableFuture syncRequest10 = syncContext3.secondaryStore.removeEntry((FileGroupVersion) this.secondary);
                final GroupTaskFunction groupTaskFunction = new GroupTaskFunction(syncContext3, (SyncRequest) input, 4);
                final ListenableFuture valueHolder3 = syncContext3.wrapWithFallback(syncRequest10);
                final Executor executor6 = syncContext3.executor;
                final ListenableFuture listenableFuture = fpq.df(valueHolder3, groupTaskFunction, executor6);
                return listenableFuture;
            }
            case 10 -> {
                final ListenableFuture syncRequest11 = ((SyncContext) this.secondary).handleResult((SyncRequest) this.primary, (SyncRequest) input, ConfigConstants.GET_ENTRY_MISMATCH);
                return syncRequest11;
            }
            case 11 -> {
                final ListenableFuture syncRequest12 = ((SyncContext) this.secondary).handleResult((SyncRequest) this.primary, (SyncRequest) input, ConfigConstants.ENTRY_LIST_MISMATCH);
                return syncRequest12;
            }
            case 12 -> {
                final DownloadManager downloadManager = (DownloadManager) this.secondary;
                // The monitor reset and event record run synchronously, before the read of
                // subscribed groups is started.
                downloadManager.downloadMonitor.reset();
                downloadManager.eventLogger.recordEvent(ConfigConstants.GROUP_DOWNLOAD_EVENT);
                final GroupController groupController = downloadManager.groupController;
                // primary is passed to GroupStepFunction 16 unchanged, and that step is wrapped by
                // TaskWrappers.wrap before being chained onto getSubscribed().
                final GroupStepFunction groupTaskFunction = new GroupStepFunction(groupController, this.primary, 16);
                final ListenableFuture groupStatusInfo = groupController.chain(groupController.metadataStore.getSubscribed(), TaskWrappers.wrap(groupTaskFunction));
                return groupStatusInfo;
            }
            case 13 -> {
                // Any state other than DOWNLOADED skips the event, and both paths return dyl.a.
                if ((DownloadState) input == DownloadState.DOWNLOADED) {
                    // primary is a Future whose value getDoneUnchecked reads. getClass() then
                    // throws NullPointerException for a null group before the event is recorded.
                    final GroupMetadata groupMetadata = (GroupMetadata) MddUtil.getDoneUnchecked((Future) this.primary);
                    groupMetadata.getClass();
                    ((DownloadManager) this.secondary).eventLogger.recordGroupEvent(ConfigConstants.GROUP_DOWNLOADED_EVENT, groupMetadata.groupName, groupMetadata.versionNumber, groupMetadata.buildId, groupMetadata.variantId);
                }
                return dyl.a;
            }
            case 14 -> {
                // The GroupExpiration's group is handed to processGroup as-is.
                final GroupMetadata groupMetadata = ((GroupExpiration) this.primary).getGroup();
                final ListenableFuture groupStatusInfo = ((DownloadManager) this.secondary).processGroup(groupMetadata);
                return groupStatusInfo;
            }
            case 15 -> {
                final GroupExpiration groupExpiration = (GroupExpiration) this.primary;
                final GroupMetadata groupStatusInfo7 = groupExpiration.getGroup();
                // A group without an expirationPolicy starts from
                // ExpirationPolicy.DEFAULT_INSTANCE, so the steps below run whether or not a
                // policy was set.
                final esp generatedMessage1 = groupStatusInfo7.expirationPolicy == null ? ExpirationPolicy.DEFAULT_INSTANCE : groupStatusInfo7.expirationPolicy;
                final esk generatedMessageBuilder1 = (esk) generatedMessage1.a(5, null);
                generatedMessageBuilder1.v(generatedMessage1);
                final fbl fileGroupBuilder1 = (fbl) generatedMessageBuilder1;
                // The same z() check and t() call come before each write into a builder's b object
                // in this class.
                if (!fileGroupBuilder1.b.z()) {
                    fileGroupBuilder1.t();
                }
                final ExpirationPolicy expirationPolicy1 = (ExpirationPolicy) fileGroupBuilder1.b;
                // Sets enabled to true and marks bit 0x20 in bitField0 of the policy held by the
                // builder.
                expirationPolicy1.bitField0 |= 0x20;
                expirationPolicy1.enabled = true;
                final ExpirationPolicy groupStatus1 = (ExpirationPolicy) fileGroupBuilder1.q();
                final esk generatedMessage2 = (esk) groupStatusInfo7.a(5, null);
                generatedMessage2.v(groupStatusInfo7);
                final fbl fileGroupBuilder2 = (fbl) generatedMessage2;
                if (!fileGroupBuilder2.b.z()) {
                    fileGroupBuilder2.t();
                }
                final GroupMetadata groupMetadata2 = (GroupMetadata) fileGroupBuilder2.b;
                groupStatus1.getClass();
                // The changed policy replaces the group's policy and bit 0x1 is set.
                // groupStatus1.getClass() throws NullPointerException for a null policy first.
                groupMetadata2.expirationPolicy = groupStatus1;
                groupMetadata2.bitField0 |= 0x1;
                final GroupMetadata groupStatusInfo8 = (GroupMetadata) fileGroupBuilder2.q();
                final GroupKey groupKey1 = groupExpiration.getGroupKey();
                final DownloadManager downloadManager2 = (DownloadManager) this.secondary;
                // The rebuilt group is stored under the key from getGroupKey(). The update's
                // future then goes through fpq.de with MapFunction(17) on the manager's executor.
                final ListenableFuture listenableFuture2 = downloadManager2.metadataStore.updateFile(groupKey1, groupStatusInfo8);
                final MapFunction groupKeyBuilder1 = new MapFunction(17);
                final Executor executor8 = downloadManager2.executor;
                final ListenableFuture listenableFuture = fpq.de(listenableFuture2, groupKeyBuilder1, executor8);
                return listenableFuture;
            }
            case 16 -> {
                final esp generatedMessage3 = (esp) this.secondary;
                // secondary is treated as a GroupKey message. A copy is built with active set to
                // false and bit 0x8 marked, and the metadata for that inactive key is read next.
                final esk generatedMessageBuilder2 = (esk) generatedMessage3.a(5, null);
                generatedMessageBuilder2.v(generatedMessage3);
                final fbl fileGroupBuilder3 = (fbl) generatedMessageBuilder2;
                if (!fileGroupBuilder3.b.z()) {
                    fileGroupBuilder3.t();
                }
                final GroupKey groupKey2 = (GroupKey) fileGroupBuilder3.b;
                groupKey2.bitField0 |= 0x8;
                groupKey2.active = false;
                final GroupKey groupStatus2 = (GroupKey) fileGroupBuilder3.q();
                final GroupController groupController2 = ((DownloadManager) this.primary).groupController;
                // UpdateStepFunction gets the inactive key and the original secondary together,
                // along with the group controller.
                final UpdateStepFunction timerGroupStatusInfo1 = new UpdateStepFunction(groupController2, groupStatus2, generatedMessage3, 0);
                final ListenableFuture groupStatusInfo9 = groupController2.chain(groupController2.metadataStore.getFile(groupStatus2), timerGroupStatusInfo1);
                return groupStatusInfo9;
            }
            case 17 -> {
                final Exception exception = (Exception) input;
                final StoreRequest fileGroupBuilder5 = (StoreRequest) this.secondary;
                ((InferenceRunner) this.primary).release(fileGroupBuilder5);
                // The StoreRequest is released before either outcome is returned. This case passes
                // the same exception on as a failed future, and case 18 returns the input Boolean
                // unchanged.
                final ListenableFuture valueHolder3 = MddUtil.immediateFailedFuture(exception);
                return valueHolder3;
            }
            case 18 -> {
                final Boolean boolean1 = (Boolean) input;
                final StoreRequest fileGroupBuilder6 = (StoreRequest) this.secondary;
                ((InferenceRunner) this.primary).release(fileGroupBuilder6);
                final ListenableFuture b = MddUtil.immediateFuture(boolean1);
                return b;
            }
            case 19 -> {
                final GroupStatusInfo groupStatusInfo3 = (GroupStatusInfo) input;
                // A missing record fails with RepositoryException instead of completing with null.
                if (groupStatusInfo3 == null) {
                    LogUtil.logError("%s: Unable to read sharedFile from shared preferences.", "SharedFileManager");
                    final ListenableFuture valueHolder5 = MddUtil.immediateFailedFuture(new RepositoryException());
                    return valueHolder5;
                }
                final GroupStatus readStatus3 = GroupStatus.forNumber(groupStatusInfo3.status);
                // When forNumber gives null, NONE is used, so such a record takes the not-complete
                // path.
                final GroupStatus groupStatus3 = readStatus3 == null ? GroupStatus.NONE : readStatus3;
                // A completed download needs no URI or status change and ends with dyl.a.
                if (groupStatus3 == GroupStatus.DOWNLOAD_COMPLETE) {
                    final ListenableFuture immediateFuture = dyl.a;
                    return immediateFuture;
                } else {
                    final FileGroupVersion fileGroupVersion1 = (FileGroupVersion) this.secondary;
                    final int kindValue = NetworkKind.fromValue(fileGroupVersion1.networkKind);
                    // A network kind of 0 from fromValue is replaced by NetworkKind.DEFAULT_VALUE
                    // before the URI is built.
                    final int cellularDownloadKind = kindValue == 0 ? NetworkKind.DEFAULT_VALUE : kindValue;
                    final GroupRepository fileGroupManager1 = (GroupRepository) this.primary;
                    final String fileGroupName1 = fileGroupVersion1.fileKey;
                    final Uri androidUri = MddUtil.buildFileUri(fileGroupManager1.context, cellularDownloadKind, groupStatusInfo3.fileName, fileGroupName1, fileGroupManager1.storage, fileGroupManager1.instanceId, false);
                    // A null URI skips registration, but the status check below still runs.
                    if (androidUri != null) {
                        fileGroupManager1.uriRegistry.register(fileGroupVersion1.fileKey, androidUri);
                    }
                    // This reads the same status field again, so it equals the earlier status;
                    // only DOWNLOAD_IN_PROGRESS leads to a write.
                    final GroupStatus readStatus4 = GroupStatus.forNumber(groupStatusInfo3.status);
                    final GroupStatus groupStatus4 = readStatus4 == null ? GroupStatus.NONE : readStatus4;
                    if (groupStatus4 == GroupStatus.DOWNLOAD_IN_PROGRESS) {
                        final FileStore fileGroup1 = fileGroupManager1.fileStore;
                        final esk generatedMessage4 = (esk) groupStatusInfo3.a(5, null);
                        generatedMessage4.v(groupStatusInfo3);
                        final fbl generatedMessageBuilder3 = (fbl) generatedMessage4;
                        final GroupStatus groupStatus6 = GroupStatus.SUBSCRIBED;
                        if (!generatedMessageBuilder3.b.z()) {
                            generatedMessageBuilder3.t();
                        }
                        final GroupStatusInfo groupMetadata3 = (GroupStatusInfo) generatedMessageBuilder3.b;
                        // An in-progress record is written back with status SUBSCRIBED and bit 0x2
                        // set, and the write's future is chained to ResultStep 7.
                        groupMetadata3.status = groupStatus6.number;
                        groupMetadata3.bitField0 |= 0x2;
                        final GroupStatusInfo groupStatusInfo5 = (GroupStatusInfo) generatedMessageBuilder3.q();
                        final ResultStep booleanFunction1 = new ResultStep(7);
                        final Executor executor10 = fileGroupManager1.executor;
                        final ListenableFuture listenableFuture4 = fpq.df(fileGroup1.write(fileGroupVersion1, groupStatusInfo5), booleanFunction1, executor10);
                        return listenableFuture4;
                    }
                    else {
                        // NONE, SUBSCRIBED and any other status not handled above end with dyl.a
                        // once the URI step is done.
                        final ListenableFuture immediateFuture = dyl.a;
                        return immediateFuture;
                    }
                }
            }
            default -> {
                // An existing record means there is nothing to create, so the result is true at
                // once.
                if ((GroupStatusInfo) input != null) {
                    final ListenableFuture valueHolder6 = MddUtil.immediateFuture(true);
                    return valueHolder6;
                }
                final Object identifier1 = this.secondary;
                final GroupRepository fileGroupManager2 = (GroupRepository) this.primary;
                final djd arg1 = fileGroupManager2.instanceId;
                final SharedPreferences sharedPreferences1 = MddUtil.getSharedPreferences(fileGroupManager2.context, "gms_icing_mdd_shared_file_manager_metadata", arg1);
                // When the key is absent the counter starts from the current time in milliseconds.
                // For example, a clock reading of 1000 gives the name datadownloadfile_1000 and
                // stores 1001.
                final long long1 = sharedPreferences1.getLong("next_file_name_v2", System.currentTimeMillis());
                // The counter is moved forward with commit(), which blocks, before the name is
                // used. If commit reports failure the result is false and no record is written.
                if (!sharedPreferences1.edit().putLong("next_file_name_v2", long1 + 1L).commit()) {
                    LogUtil.logError("%s: Unable to update file name %s", "SharedFileManager", identifier1);
                    final ListenableFuture valueHolder7 = MddUtil.immediateFuture(false);
                    return valueHolder7;
                }
                else {
                    // With a stored counter of 41, the file is named datadownloadfile_41 and 42
                    // has been saved, so the next call gets a different name.
                    final String sharedFileName1 = "datadownloadfile_" + long1;
                    final fbl generatedMessageBuilder4 = (fbl) GroupStatusInfo.DEFAULT_INSTANCE.l();
                    final GroupStatus status2 = GroupStatus.SUBSCRIBED;
                    if (!generatedMessageBuilder4.b.z()) {
                        generatedMessageBuilder4.t();
                    }
                    final GroupStatusInfo displayUriBuilder1 = (GroupStatusInfo) generatedMessageBuilder4.b;
                    // The new record gets status SUBSCRIBED, marked by bit 0x2, and the generated
                    // fileName, marked by bit 0x1.
                    displayUriBuilder1.status = status2.number;
                    displayUriBuilder1.bitField0 |= 0x2;
                    if (!generatedMessageBuilder4.b.z()) {
                        generatedMessageBuilder4.t();
                    }
                    final GroupStatusInfo sourceBuilder1 = (GroupStatusInfo) generatedMessageBuilder4.b;
                    sourceBuilder1.bitField0 |= 0x1;
                    sourceBuilder1.fileName = sharedFileName1;
                    final GroupStatusInfo groupStatus7 = (GroupStatusInfo) generatedMessageBuilder4.q();
                    final FileStore fileGroup2 = fileGroupManager2.fileStore;
                    final FileStepFunction fileGroupFunction1 = new FileStepFunction(identifier1, 17);
                    final Executor executor11 = fileGroupManager2.executor;
                    // secondary is the FileGroupVersion the record is written under, and
                    // FileStepFunction 17 receives it for the next step.
                    final ListenableFuture listenableFuture3 = fpq.df(fileGroup2.write((FileGroupVersion) identifier1, groupStatus7), fileGroupFunction1, executor11);
                    return listenableFuture3;
                }
            }
        }
    }
}
