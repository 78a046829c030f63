/*
 * Works as one AsyncFunction whose behaviour is fixed by the branch number given at construction.
 * The target is cast to a different type per branch: FeatureSession for 0 to 2, FeatureInfo for 3,
 * BaseModelSwitchManager for 4 to 9, Preloader for 10 and 12, FileGroupsProvider for 13,
 * AiCoreClient2 for 14, GroupNameConstants for 15 to 17, Supplier for 18, and AiCoreFeatureManager
 * for 19 and the default. A mismatched target fails only when apply runs, with ClassCastException.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import java.util.Optional;
import java.util.stream.Stream;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

public final class ServiceStepFunction implements AsyncFunction {
    /**
     * Any value outside 0 to 19 falls to the default branch, which refreshes MDD.
     */
    private final int switching_field;
    public final Object target;

    public ServiceStepFunction(Object target, int i) {
        this.switching_field = i;
        this.target = target;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        switch (this.switching_field) {
            case 0: {
                ConnectedService serviceHolder = (ConnectedService) obj;
                Object session = this.target;
                Object service;
                // Input comes from branch 1's version future. A RemoteException maps to
                // ServiceException(2, 6, ...) and any other RuntimeException to (2, 0, ...).
                try {
                    AICoreService aiCoreService = serviceHolder.getService();
                    service = ((FeatureSession) session).connectService(aiCoreService);
                } catch (RemoteException e) {
                    return MddUtil.immediateFailedFuture(new ServiceException(2, 6, "Failed to initialize service.", e));
                } catch (RuntimeException e2) {
                    return MddUtil.immediateFailedFuture(new ServiceException(2, 0, "Failed to initialize service.", e2));
                }
                return MddUtil.immediateFuture(new InferenceServiceContext(service, serviceHolder.getDisconnectSignal()));
            }
            case 1:
                // Ignores its input. The returned future's value becomes the ConnectedService
                // consumed by branch 0.
                return ((FeatureSession) this.target).client.getCurrentVersion();
            case 2: {
                InferenceServiceContext inferenceServiceContext = (InferenceServiceContext) obj;
                ListenableFuture task = LogUtil.callAsync(new OobeTask(this.target, inferenceServiceContext, 0));
                // The OobeTask runs asynchronously and its future is attached to the context's
                // disconnect signal.
                return inferenceServiceContext.getDisconnectSignal().attach(task, new ValueCollector(1));
            }
            case 3: {
                AICoreService aiCoreService = (AICoreService) obj;
                String tag = ServiceConfig.TAG;
                Object feature = this.target;
                try {
                    // Same failure codes as FeatureFetcher: the exception is logged with the
                    // feature name and then wrapped as (3, 6, ...).
                    return MddUtil.immediateFuture(aiCoreService.getStatus(((FeatureInfo) feature).getFeatureId()));
                } catch (RuntimeException e) {
                    FeatureInfo featureInfo = (FeatureInfo) feature;
                    Log.e(ServiceConfig.TAG, "AiCore service failed to get feature status for ".concat(featureInfo.getFeatureName()), e);
                    String message = "AiCore service failed to get feature status for ".concat(featureInfo.getFeatureName());
                    return MddUtil.immediateFailedFuture(new ServiceException(3, 6, message, e));
                }
            }
            case 4: {
                Object manager = this.target;
                Stream stream = ((FeatureSet) obj).stream().map(new MddMapper(manager, 0));
                int classInit = ImmutableList.$r8$clinit;
                // Maps each feature to a future, waits for all of them to complete, and merges the
                // results on the manager's executor.
                return MddUtil.allCompleteOf((ImmutableList) stream.collect(Collectors2.TO_LIST)).combine(new ResultCombiner(1), ((BaseModelSwitchManager) manager).executor);
            }
            case 5: {
                Object mddInstance = ((BaseModelSwitchManager) this.target).mddInstance.get();
                GroupLookupBuilder requestBuilder = GroupLookup.newBuilder();
                requestBuilder.setGroupName("features_directory");
                return ((MddClient) mddInstance).getFileGroup(requestBuilder.build());
            }
            case 6: {
                Optional optional = (Optional) obj;
                // An empty optional ends with a null future, and no background task is submitted.
                if (optional.isEmpty()) {
                    return ImmediateFutures.NULL_FUTURE;
                }
                Object manager = this.target;
                BaseModelSwitchState state = (BaseModelSwitchState) optional.get();
                MultiStepTask task = new MultiStepTask(manager, state, 1, null);
                BaseModelSwitchManager baseModelSwitchManager = (BaseModelSwitchManager) manager;
                Executor backgroundExecutor = baseModelSwitchManager.backgroundExecutor;
                return baseModelSwitchManager.asyncTaskRunner.submit(task, backgroundExecutor);
            }
            case 7: {
                FdMap fdMap = (FdMap) obj;
                // Wraps the descriptor map in a task and runs it through the same runner and
                // background executor as branch 6.
                ValidationTransform task = new ValidationTransform(fdMap, 5);
                BaseModelSwitchManager baseModelSwitchManager = (BaseModelSwitchManager) this.target;
                Executor backgroundExecutor = baseModelSwitchManager.backgroundExecutor;
                return baseModelSwitchManager.asyncTaskRunner.submit(task, backgroundExecutor);
            }
            case 8:
                return ((BaseModelSwitchManager) this.target).secondaryTaskRunner.load();
            case 9:
                return ((BaseModelSwitchManager) this.target).getPendingGroupsFuture();
            case 10:
                return ((Preloader) this.target).loadFeatures((ImmutableList) obj);
            case 11:
                return FeatureMapper.immutableList((List) obj);
            case 12:
                return ((Preloader) this.target).store.get();
            case 13:
                return ((FileGroupsProvider) this.target).downloader.get();
            case 14:
                return ((AiCoreClient2) this.target).modelStore.startBackgroundDownload();
            case 15: {
                GroupNameConstants groupNameConstants = (GroupNameConstants) this.target;
                Stream stream = groupNameConstants.fileGroups.stream().map(new MddMapper(groupNameConstants, 11));
                int classInit = ImmutableList.$r8$clinit;
                return MddUtil.allCompleteOf((Iterable) stream.collect(Collectors2.TO_LIST)).combine(new ResultCombiner(3), groupNameConstants.scheduledExecutor);
            }
            case 16: {
                Long size = (Long) obj;
                Object logger = GroupNameConstants.LOGGER;
                // The size is handed to the target optional's consumer only when a value is
                // present; the result is null either way.
                ListAddConsumer consumer = new ListAddConsumer(size, 4);
                ((Optional) this.target).ifPresent(consumer);
                return ImmediateFutures.NULL_FUTURE;
            }
            case 17:
                return ((GroupNameConstants) this.target).fetcher.fetch();
            case 18: {
                Object logger = AiCoreFeatureManager.logger;
                // The target must be a Supplier whose value is a ListenableFuture, or this cast
                // throws.
                return (ListenableFuture) ((Supplier) this.target).get();
            }
            case 19:
                // True means the features are consistent, so nothing is done; false logs and
                // clears MDD.
                if (((Boolean) obj).booleanValue()) {
                    return ImmediateFutures.NULL_FUTURE;
                }
                LogUtil.log(AiCoreFeatureManager.logger.getLoggerInstance(), "Features are not in consistent state, clearing MDD.", (char) 170);
                return ((AiCoreFeatureManager) this.target).mddClient.clear();
            default:
                return ((AiCoreFeatureManager) this.target).mddClient.refresh();
        }
    }
}
