package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * The group download manager that MddManager2's download steps (AsyncStep, SwitchCallback,
 * GroupTaskFunction, FeatureCallback) call into. Several members stand under two names, as the
 * callers spell them; what its own calls do is not in the first commit.
 */
public abstract class DownloadManager {
    /** Cleared with the manager's metadata, so the next start sets it up again. */
    public static boolean a;

    /** The file group manager, also named d. */
    public GroupController groupController;
    public GroupController d;
    /** The event logger, also named c. */
    public EventLogger2 eventLogger;
    public EventLogger2 c;
    public GroupMetadataStore metadataStore;
    public DownloadMonitor downloadMonitor;
    public Context b;
    /** The instance id. */
    public MaybeValue i;
    public Part e;
    public Part g;
    public Part m;
    public Sync l;
    /** The executor, also named j. */
    public Executor executor;
    public Executor j;

    /** A part of the manager that its clear steps (SwitchCallback 16 to 20) run. */
    public interface Part {
        ListenableFuture a();

        ListenableFuture b();
    }

    public interface Sync {
        void G();
    }

    public abstract ListenableFuture a();

    /** The GroupKey of every group still to download. */
    public abstract ListenableFuture loadPendingGroups();

    /** The stored GroupMetadata of the key, downloaded or pending. */
    public abstract ListenableFuture loadGroup(GroupKey key, boolean downloaded);

    public abstract ListenableFuture startDownload(GroupKey key, MaybeValue condition, dxc next);

    public abstract ListenableFuture processGroup(GroupMetadata group);
}
