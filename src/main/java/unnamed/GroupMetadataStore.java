package unnamed;

import java.util.List;

/**
 * Keeps the metadata of file groups, keyed by GroupKey. Each call answers with a future.
 * SharedFileMigrator serves it from one of two stores while they are migrated.
 */
public interface GroupMetadataStore {
    ListenableFuture downloadGroup(GroupMetadata group);

    ListenableFuture getGroups();

    ListenableFuture getPending();

    ListenableFuture getSubscribed();

    ListenableFuture getDownloaded();

    ListenableFuture deleteOldFiles();

    ListenableFuture getFile(GroupKey groupKey);

    ListenableFuture removeFile(GroupKey groupKey);

    ListenableFuture addFile(GroupKey groupKey);

    ListenableFuture addFiles(List list);

    ListenableFuture clearAll();

    ListenableFuture updateFile(GroupKey groupKey, GroupMetadata group);

    ListenableFuture removeFiles(List list);
}
