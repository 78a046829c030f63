// Stand-in for the bundled file-download library (MDD).
package unnamed;

/**
 * The file-download manager: file groups are added from the manifest, downloaded, listed and
 * removed. Every call answers with a future. ctz carries the same calls under short names.
 */
public interface MddClient {
    /** Adds request.group, or updates it when the name is known; true when it was taken. */
    ListenableFuture fetchFileGroupAsync(FileGroupRequest request);

    default ListenableFuture requestFileGroup(FileGroupRequest request) {
        return fetchFileGroupAsync(request);
    }

    /** The downloaded group of that name as a FileGroup, or null. */
    ListenableFuture getFileGroup(GroupLookup lookup);

    /** The ImmutableList of FileGroup that the request selects. */
    ListenableFuture getFileGroupsByFilter(FileGroupRequest request);

    default ListenableFuture updateGroup(FileGroupRequest request) {
        return getFileGroupsByFilter(request);
    }

    /** The ImmutableList of FileGroup that matches the name prefix, pending ones included; only those if asked. */
    ListenableFuture fetchGroup(GroupRequest request);

    /** Downloads the named group; the future holds its FileGroup. */
    ListenableFuture download(DownloadRequest request);

    /** Removes the named group and the files no other group uses; true when it was known. */
    ListenableFuture removeFileGroup(String groupName);

    /** Drops stale groups and unused files and checks that downloaded files are still there. */
    ListenableFuture maintain();

    /** Reads the stored groups again and checks their files. */
    ListenableFuture refresh();

    /** Removes every group and file. */
    ListenableFuture clear();

    /** Sets the constraints of the periodic tasks: an Optional map of task tag to constraints. */
    ListenableFuture scheduleConstraints(MaybeValue overrides);

    /** Runs the periodic task of that tag now. */
    ListenableFuture scheduleTask(String tag, int networkState, Object constraints);
}
