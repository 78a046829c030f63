package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * What the expiration steps of TaskDispatcher (kinds 15 to 20) work with: the group and file
 * stores, the clock, the event logger and where the groups' files live.
 */
public final class ExpirationState {
    public final GroupDao groupDao;
    public final FileStore fileStore;
    public final EventLogger2 eventLogger;
    /** The event logger under its short name. */
    public final EventLogger2 k;
    public final Context context;
    public final TimeProvider timeSource;
    /** The instance id the group directories are named with; optional is the same value. */
    public final MaybeValue instanceId;
    public final MaybeValue optional;
    public final ExecutorHolder3 executorHolder;
    public final Executor executor;

    public ExpirationState(GroupDao groupDao, FileStore fileStore, EventLogger2 eventLogger, Context context, TimeProvider timeSource, MaybeValue instanceId, ExecutorHolder3 executorHolder, Executor executor) {
        this.groupDao = groupDao;
        this.fileStore = fileStore;
        this.eventLogger = this.k = eventLogger;
        this.context = context;
        this.timeSource = timeSource;
        this.instanceId = this.optional = instanceId;
        this.executorHolder = executorHolder;
        this.executor = executor;
    }
}
