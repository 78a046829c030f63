package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * The file group manager that the download steps (AsyncStep, SwitchCallback, FeatureCallback,
 * MultiStepTask) call into: the stored groups, the shared files, the event logger and the
 * executor their steps chain on. Several members stand under two names, as the callers spell them.
 * Only the chaining is known; what the other calls do is not in the first commit.
 */
public abstract class GroupController {
    /** The stored groups, read through c, metadataStore and groupStore. */
    public GroupDao c;
    public GroupMetadataStore metadataStore;
    public GroupDao groupStore;
    /** The shared files. */
    public GroupRepository d;
    /** The event logger, also named statsLogger. */
    public EventLogger2 b;
    public EventLogger2 statsLogger;
    /** The optional ServiceHolder of the download scheduler, also named serviceValue. */
    public MaybeValue g;
    public MaybeValue serviceValue;
    public ExecutorHolder3 listenerRegistry;
    public Context appContext;
    public Executor e;
    public StateStore stateStore;
    public StateFuture stateFuture;
    public Tracker i;

    /** Takes the state a verification leaves the group in. */
    public interface StateStore {
        void setValue(int state);
    }

    public interface StateFuture {
        ListenableFuture getFuture();
    }

    public interface Tracker {
        void w();
    }

    /** Runs step on the group future on this controller's executor. */
    public final ListenableFuture r(ListenableFuture future, AsyncFunction step) {
        return FutureCombiner.transformAsync(future, step, e);
    }

    public final ListenableFuture chain(ListenableFuture future, AsyncFunction step) {
        return r(future, step);
    }

    public final ListenableFuture chainFuture(ListenableFuture future, AsyncFunction step) {
        return r(future, step);
    }

    public final ListenableFuture q(ListenableFuture future, Transform step) {
        return FutureCombiner.transform(future, step, e);
    }

    public abstract ListenableFuture n(boolean enabled, ListenableFuture future, Boolean result);

    public abstract ListenableFuture g(GroupKey key, boolean enabled);

    public abstract ListenableFuture k(GroupMetadata group);

    public abstract boolean u(String groupName);

    public abstract ListenableFuture runStage(GroupStatusInfo status, DataFile file, GroupMetadata group);

    public abstract Object lookupFiles(GroupMetadata group);

    public abstract dmb matchFiles(Object files, dmb uris);

    public abstract ListenableFuture y(GroupKey key, GroupMetadata group, DataFile file, FileGroupVersion version, GroupStore store);

    /** The stored group found for a request's group, held as the value. */
    public static MaybeValue a(GroupMetadata requested, GroupMetadata stored) {
        return MaybeValue.of(stored);
    }

    public static GroupMetadata w(GroupMetadata group) {
        return group;
    }

    /** Marks the state a file of the group was left in; how is not in the first commit. */
    public static void markFileState(EventLogger2 logger, GroupMetadata group, DataFile file, int state) {
    }
}
