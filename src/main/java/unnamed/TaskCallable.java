/*
 * Six deferred steps, chosen by stage, built as AsyncCallable so that each one runs only when call
 * is invoked. The four constructors place different types into the same four untyped slots, and
 * call casts them back according to the stage. Stage 0 rewraps its arguments as stage 2 and
 * submits them through the controller's j, so stage 2 holds the body that stage 0 defers. Stage 1
 * reads two completed futures, stage 3 chains one step per version, and stage 4 passes an input
 * through a mapper and then a function.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class TaskCallable implements AsyncCallable {
    /**
     * Any value other than 0 to 4 runs the last branch in call.
     */
    private final int stage;
    public final Object manager;
    public final Object key;
    public final Object previous;
    public final Object futures;

    public TaskCallable(GroupController manager, GroupKey key, AsyncFunction previous, List futures, int stage) {
        this.stage = stage;
        this.manager = manager;
        this.key = key;
        this.previous = previous;
        this.futures = futures;
    }

    public TaskCallable(SyncContext key, List previous, List futures, Boolean manager, int stage) {
        this.stage = stage;
        this.key = key;
        this.previous = previous;
        this.futures = futures;
        this.manager = manager;
    }

    /**
     * Fits stage 1: previous and futures must have completed before call runs, and manager's c
     * value must be a SyncAction.
     */
    public TaskCallable(ListenableFuture previous, ListenableFuture futures, MaybeValue manager, GroupExpiration key, int stage) {
        this.stage = stage;
        this.previous = previous;
        this.futures = futures;
        this.manager = manager;
        this.key = key;
    }

    /**
     * Fits stage 4 and the last branch: key is the source, previous the input future, manager the
     * function and futures its executor.
     */
    public TaskCallable(Object key, ListenableFuture previous, AsyncFunction manager, Executor futures, int stage) {
        this.stage = stage;
        this.key = key;
        this.previous = previous;
        this.manager = manager;
        this.futures = futures;
    }

    @Override
    public final ListenableFuture call() throws Exception {
        int i = this.stage;
        if (i == 0) {
            Object futureList = futures;
            Object function = previous;

            Object groupKey = key;
            Object owner = manager;
            GroupController controller = (GroupController) owner;
            // The same four arguments are rewrapped as stage 2 and passed with executor e to the
            // controller's j.
            TaskCallable taskCallable = new TaskCallable(controller, (GroupKey) groupKey, (AsyncFunction) function, (List) futureList, 2);
            Executor executor = controller.e;
            return controller.j.e(taskCallable, executor);

        }
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        Object futureList = futures;
                        Object owner = manager;
                        AsyncFunction callable = FutureSupplier.c(new TaskFactory(key, owner, futureList, 10, null));
                        // The last branch chains TaskFactory kind 10, built from key, manager and
                        // futures, after the previous future on the direct executor.
                        return FutureChain.j((ListenableFuture) previous, callable, DirectExecutor.INSTANCE);
                    }
                    Object source = key;
                    ResultMapper mapper = new ResultMapper(source, 14);
                    Object executorObject = futures;
                    Object function = manager;
                    Object input = previous;
                    DirectExecutor directExecutor = DirectExecutor.INSTANCE;
                    ListenableFuture chain1 = FutureChain.j((ListenableFuture) input, mapper, directExecutor);
                    // The input is first mapped by ResultMapper kind 14, then passed to the stored
                    // function on the stored executor; TaskFactory kind 9 gets both intermediate
                    // futures and runs after chain2.
                    ListenableFuture chain2 = FutureChain.j(chain1, (AsyncFunction) function, (Executor) executorObject);

                    AsyncFunction present = FutureSupplier.c(new TaskFactory(source, chain1, chain2, 9, null));

                    return FutureChain.j(chain2, present, directExecutor);
                }
                // Starts from a completed true future and chains one MetadataFunction kind 18 onto
                // the result of the step before, once per version. With an empty list only
                // CallbackFunction kind 20 follows. Both lists are read by the same index, so
                // futures needs at least as many entries as previous.
                ListenableFuture result = MddUtil.immediateFuture(true);
                int index = 0;
                while (true) {
                    Object versions = previous;
                    Object context = key;
                    if (index >= ((List) versions).size()) {
                        Object owner = manager;
                        return FuturesExt.de(result, new CallbackFunction(owner, 20), ((SyncContext) context).d);
                    }
                    Object statusFutures = futures;

                    FileGroupVersion version = (FileGroupVersion) ((List) versions).get(index);

                    Object statusFuture = ((List) statusFutures).get(index);
                    // Read through getDoneUnchecked, so the status future at this index must have
                    // completed before call.
                    GroupStatusInfo status = (GroupStatusInfo) MddUtil.getDoneUnchecked((Future) statusFuture);

                    AsyncFunction callable = new MetadataFunction(key, version, status, 18);
                    Executor executor = ((SyncContext) key).d;
                    result = FuturesExt.df(result, callable, executor);

                    index++;
                }

            }
            ChannelFunction callback1 = new ChannelFunction(manager, key, 10, null);
            GroupController controller = (GroupController) manager;
            // Stage 2 passes ChannelFunction kind 10 with executor e to FuturesExt.dd, and r
            // continues with StageFunction kind 14, which gets the key, the stored function and
            // the future list.
            ListenableFuture chain3 = FuturesExt.dd(callback1, controller.e);
            Object param = futures;
            Object param1 = previous;
            return controller.r(chain3, new StageFunction(manager, (GroupKey) key, param1, param, 14));

        }
        // Stage 1 reads both stored futures, then calls the SyncAction with the file group, the
        // expiration's metadata run through withFileGroupKeys, and the MaybeValue.
        FileGroup fileGroup = (FileGroup) MddUtil.getDoneUnchecked((Future) previous);

        MaybeValue maybeValue = (MaybeValue) MddUtil.getDoneUnchecked((Future) futures);
        return ((SyncAction) ((MaybeValue) manager).c()).a(fileGroup, MddUtil.withFileGroupKeys(((GroupExpiration) key).a()), maybeValue);
    }
}
