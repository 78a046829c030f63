/*
 * Bundles twenty-one small continuations into one AsyncFunction, picked by the kind number given
 * at construction and applied to a single untyped target. The target is cast per branch to a
 * GroupController, ExpirationState, GroupMetadata, Future, Throwable, SyncContext or
 * DownloadManager, so kind and target must be paired to match. Branches build further
 * SwitchCallback, GroupFilter, MultiStepTask and GroupTaskFunction instances and chain them, so
 * kinds feed each other: kind 5 continues with kind 9, kind 10 with kind 12 and the default branch
 * with kind 17. The Boolean kinds 0, 1, 3 and 9 pass ConfigConstants.Q to a k method when they
 * receive false.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class SwitchCallback implements AsyncFunction {
    /**
     * Chooses the branch in apply; a value outside 0 to 19 runs the default branch, which expects
     * a DownloadManager target.
     */
    private final int kind;

    /**
     * Shared by all branches and cast per kind, so a wrong pairing shows up only as a
     * ClassCastException inside apply.
     */
    public final Object target;

    public SwitchCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        int i;
        switch (this.kind) {
            case 0:
                // A false result is passed with Q to the controller's b.k, but the returned future
                // still completes normally.
                if (!(Boolean) obj) {
                    GroupController controller = (GroupController) this.target;
                    i = ConfigConstants.Q;
                    controller.b.k(i);
                }
                return ImmediateFutures.a;
            case 1:
                if (!(Boolean) obj) {
                    // Kind 1 reaches k through the expiration state and also logs an error, yet it
                    // still completes normally.
                    EventLogger2 logger = (EventLogger2) ((ExpirationState) this.target).k;

                    int id = ConfigConstants.Q;
                    logger.k(id);
                    LogUtil.logError("%s: Failed to write back stale groups!", "ExpirationHandler");
                }
                return ImmediateFutures.a;
            case 2:
                GroupMetadata groupMetadata = (GroupMetadata) obj;
                // A null lookup result becomes a MaybeValue carrying GROUP_NOT_FOUND; otherwise
                // the target metadata and the found metadata both go to GroupController.a.
                return MddUtil.immediateFuture(groupMetadata == null ? MaybeValue.i(StatusCode.GROUP_NOT_FOUND) : GroupController.a((GroupMetadata) SwitchCallback.this.target, groupMetadata));
            case 3:
                // Unlike kinds 0 and 9, a false result here also fails the returned future with an
                // IOException.
                if (!(Boolean) obj) {
                    GroupController controller2 = (GroupController) this.target;
                    i = ConfigConstants.Q;
                    controller2.b.k(i);
                    return MddUtil.immediateFailedFuture(new IOException("Failed to commit new group metadata to disk."));
                }
                return ImmediateFutures.a;
            case 4:
                Void ignored4 = (Void) obj;
                // Ignores its input and throws the stored throwable unchanged, checked or not;
                // rethrow's return type only lets the call sit after throw.
                throw rethrow((Throwable) this.target);
            case 5:
                MaybeValue maybeValue = (MaybeValue) obj;
                // An absent value completes at once; a present one has its metadata passed to c.a,
                // and kind 9 checks the Boolean that comes back.
                return !maybeValue.f() ? ImmediateFutures.a : ((GroupController) SwitchCallback.this.target).r(((GroupController) SwitchCallback.this.target).c.a((GroupMetadata) maybeValue.c()), new SwitchCallback(SwitchCallback.this.target, 9));
            case 6:
                ArrayList arrayList = new ArrayList();
                Iterator it = ((List) obj).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        return MddUtil.newAllSucceedGroup(arrayList).b(new PopulatorRefreshTask(15), ((GroupController) SwitchCallback.this.target).e);
                    }
                    GroupKey groupKey = (GroupKey) it.next();
                    // Only keys whose group name passes the controller's u are looked up, and each
                    // result continues in GroupFilter kind 8; every future then goes to
                    // newAllSucceedGroup and PopulatorRefreshTask(15).
                    if (((GroupController) SwitchCallback.this.target).u(groupKey.groupName)) {
                        SwitchCallback switchCallback = SwitchCallback.this;
                        arrayList.add(((GroupController) switchCallback.target).r(((GroupController) switchCallback.target).c.g(groupKey), new GroupFilter(SwitchCallback.this.target, groupKey, 8)));
                    }
                }
            case 7:
                // The incoming map's values are gathered into a FeatureSet and handed to f on the
                // repository's b.
                return ((GroupController) this.target).d.b.f(FeatureSet.k(((FdMap) obj).values()));
            case 8:
                FdMap immutableMap2 = (FdMap) obj;
                // The target is read through getDoneUnchecked, so it must be a Future that has
                // already completed; it maps each DataFile to a key.
                FdMap immutableMap = (FdMap) MddUtil.getDoneUnchecked((Future) this.target);
                HashMap hashMap = new HashMap();
                Iterator it2 = immutableMap.entrySet().immutableIterator();
                while (true) {
                    if (!it2.hasNext()) {
                        return MddUtil.immediateFuture(FdMap.e(hashMap));
                    }
                    Map.Entry entry20 = (Map.Entry) it2.next();
                    // A file is kept only when its key has an entry in the incoming map; for
                    // example, a file mapped to key K is left out if K has no status. A status
                    // code that GroupStatus.b cannot resolve becomes NONE.
                    if (immutableMap2.containsKey(entry20.getValue())) {
                        DataFile DataFile = (DataFile) entry20.getKey();
                        GroupStatus groupStatus = GroupStatus.b(((GroupStatusInfo) immutableMap2.get(entry20.getValue())).status);
                        if (groupStatus == null) {
                            groupStatus = GroupStatus.NONE;
                        }
                        hashMap.put(DataFile, groupStatus);
                    }
                }
            case 9:
                if (!(Boolean) obj) {
                    GroupController controller3 = (GroupController) this.target;

                    i = ConfigConstants.Q;
                    controller3.b.k(i);
                }
                return ImmediateFutures.a;
            case 10:
                ArrayList arrayList2 = new ArrayList();
                Iterator it3 = ((List) obj).iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        return MddUtil.newAllSucceedGroup(arrayList2).b(new PopulatorRefreshTask(19), ((GroupController) SwitchCallback.this.target).e);
                    }
                    GroupKey groupKey2 = (GroupKey) it3.next();
                    // Downloaded keys are skipped, and each remaining stored group is passed to
                    // kind 12.
                    if (!groupKey2.downloaded) {
                        SwitchCallback switchCallback2 = SwitchCallback.this;
                        arrayList2.add(((GroupController) switchCallback2.target).r(((GroupController) switchCallback2.target).c.g(groupKey2), new SwitchCallback(SwitchCallback.this.target, 12)));
                    }
                }
            case 11:
                GroupExpiration groupExpiration = (GroupExpiration) obj;
                GroupKey groupKey2 = groupExpiration.b();
                GroupMetadata groupMetadata2 = groupExpiration.a();
                // Processing goes on only for a downloaded group that allows any network.
                // Otherwise the metadata goes to b.o with a no-op callback and nothing is awaited.
                if (!groupKey2.downloaded || !MddUtil.allowsAnyNetwork(groupMetadata2)) {
                    ((GroupController) this.target).b.o(GroupController.w(groupMetadata2), NoOpCallback.a);
                    return ImmediateFutures.a;
                }
                GroupController controller4 = (GroupController) this.target;
                Object owner = SwitchCallback.this.target;
                // After w is called on i, k's future for the metadata continues through
                // MultiStepTask kind 14 on executor e, and r then passes the outcome to
                // GroupFilter kind 18.
                controller4.i.w();
                return controller4.r(!MddUtil.allowsAnyNetwork(groupMetadata2) ? MddUtil.immediateFuture(true) : FluentFuture.d(controller4.k(groupMetadata2)).e(new MultiStepTask(owner, groupMetadata2, 14, null), controller4.e), new GroupFilter(SwitchCallback.this.target, groupMetadata2, 18));
            case 12:
                GroupMetadata groupMetadata4 = (GroupMetadata) obj;
                if (groupMetadata4 != null) {
                    int connectivity = ConnectivityKind.a(groupMetadata4.connectivity);
                    // Zero means unset and counts as the default kind.
                    if ((connectivity == 0 ? ConnectivityKind.a : connectivity) != ConnectivityKind.a) {
                        // A connectivity kind other than the default calls b on the scheduler
                        // obtained from g; null metadata or the default kind complete with true.
                        return ((TaskScheduler) ((ServiceHolder) ((GroupController) this.target).g.c()).a()).b();
                    }
                }
                return MddUtil.immediateFuture(true);
            case 13:
                GroupExpiration groupExpiration2 = (GroupExpiration) obj;
                GroupMetadata groupMetadata6 = groupExpiration2.a();
                for (DataFile FileGroupKey4 : (Iterable<DataFile>) groupMetadata6.files) {
                    // A readers value of zero is replaced by NetworkKind.a before it is combined
                    // with each file to build the lookup key.
                    int d = NetworkKind.a(groupMetadata6.allowedReaders);
                    if (d == 0) {
                        d = NetworkKind.a;
                    }

                    FileGroupVersion key = MddUtil.buildFileKey(FileGroupKey4, d);
                    GroupController controller5 = (GroupController) this.target;

                    GroupRepository repository = controller5.d;
                    FluentFuture chain = FluentFuture.d(repository.f(key));

                    Executor executor = repository.i;
                    AsyncFunction callable = new TaskFactory(repository, key, FileGroupKey4, 0);

                    chain = chain.f(callable, executor);
                    AsyncFunction handler = new MetadataFunction(this.target, groupMetadata6, groupExpiration2, 14);
                    // Each file's lookup and TaskFactory step run on the repository's executor i,
                    // and a RepositoryException goes to MetadataFunction kind 14. The returned
                    // future does not depend on these chains.
                    FuturesExt.dc(chain, RepositoryException.class, handler, controller5.e);
                }
                return ImmediateFutures.a;
            case 14:
                SyncContext syncContext = (SyncContext) this.target;
                SyncSource source = syncContext.b;
                // Here the target is a SyncContext: the source's c future continues in
                // GroupTaskFunction kind 6, with the incoming Boolean, on the context's executor
                // d.
                ListenableFuture param1 = source.c();
                Executor param2 = syncContext.d;
                AsyncFunction callable = new GroupTaskFunction(this.target, (Boolean) obj, 6);
                return FuturesExt.df(param1, callable, param2);
            case 15:
                // Passes c.a of the context to its b, then continues in GroupTaskFunction kind 8
                // with the incoming SyncRequest.
                return FuturesExt.df(((SyncContext) SwitchCallback.this.target).b(((SyncContext) SwitchCallback.this.target).c.a()), new GroupTaskFunction(SwitchCallback.this.target, (SyncRequest) obj, 8), ((SyncContext) SwitchCallback.this.target).d);
            case 16:
                Void ignored16 = (Void) obj;
                return ((DownloadManager) this.target).a();
            case 17:
                Void ignored17 = (Void) obj;
                return ((DownloadManager) this.target).e.b();
            case 18:
                Void ignored18 = (Void) obj;
                DownloadManager downloadManager = (DownloadManager) this.target;
                Context context = downloadManager.b;
                MddUtil.clearMigrationPrefs(context);
                // Kind 18 clears the migration preferences, empties the named preferences with a
                // synchronous commit, and sets the static DownloadManager.a back to false.
                MddUtil.getSharedPrefs(context, "gms_icing_mdd_manager_metadata", downloadManager.i).edit().clear().commit();
                DownloadManager.a = false;
                return ImmediateFutures.a;
            case 19:
                Void ignored19 = (Void) obj;
                return ((DownloadManager) this.target).m.a();
            default:
                Void ignoredDefault = (Void) obj;
                DownloadManager downloadManager2 = (DownloadManager) this.target;
                // The default branch chains kind 17 after g.a, running on the download manager's
                // j.
                return FuturesExt.df(downloadManager2.g.a(), new SwitchCallback(this.target, 17), downloadManager2.j);
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and checks nothing, so the original throwable passes through as
        // is.
        throw (T) thrown;
    }
}
