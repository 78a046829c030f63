/*
 * Packs five asynchronous steps into one AsyncFunction, and the stage number given at construction
 * chooses which one runs. The constructors fill two untyped slots, owner and input, plus a flag,
 * and apply casts these slots back to the types the chosen stage needs. A stage must therefore be
 * built with matching contents, or apply throws ClassCastException. Stages 0, 2 and 3 drive a
 * GroupController, stage 1 checks whether a feature is available, and stage 4 and the default
 * branch start from a DownloadManager. Stage 4 creates a stage-2 instance, so one stage hands work
 * to another.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class FeatureCallback implements AsyncFunction {
    /**
     * Chooses the branch in apply; any value other than 0 to 4 runs the default branch.
     */
    private final int stage;

    public final Object owner;
    public final Object input;
    public final boolean enabled;

    /**
     * Fits the default branch: input is the DownloadManager and owner the GroupKey passed on
     * together with the flag.
     */
    public FeatureCallback(DownloadManager downloadManager, GroupKey groupKey, boolean enabled, int stage) {
        this.stage = stage;
        this.input = downloadManager;
        this.owner = groupKey;
        this.enabled = enabled;
    }

    public FeatureCallback(GroupController groupController, boolean enabled, GroupKey groupKey, int stage) {
        this.stage = stage;

        this.owner = groupKey;
        this.input = groupController;
        // Always enabled, whatever the argument says.
        this.enabled = true;

    }

    /**
     * Generic form; stage 4 uses it to build its stage-2 callback, because that call passes an
     * input typed Object.
     */
    public FeatureCallback(Object owner, boolean bubbles, Object input, int stage) {
        this.stage = stage;

        this.owner = owner;
        this.enabled = bubbles;
        this.input = input;
    }

    /**
     * Fits stage 1: owner is the feature manager, and input is the config whose id, name and
     * version are read.
     */
    public FeatureCallback(AiCoreFeatureManager aiCoreFeatureManager, EngineConfig FileGroupConfiguration, boolean enabled, int stage) {
        this.stage = stage;
        this.owner = aiCoreFeatureManager;
        this.input = FileGroupConfiguration;
        this.enabled = enabled;
    }

    @Override
    public final ListenableFuture apply(Object obj) {


        switch (this.stage) {
            case 0:
                Boolean bool = (Boolean) obj;

                GroupController groupController = (GroupController) this.owner;
                boolean isEnabled = this.enabled;

                // Stage 0 hands the flag, the input future stored in the input slot and the
                // incoming Boolean to the controller's n.
                return groupController.n(isEnabled, (ListenableFuture) this.input, bool);

            case 2:
                List<GroupKey> list = (List) obj;
                // Gets one future per group that passes the check below, in list order.
                ArrayList arrayList = new ArrayList();
                for (GroupKey groupKey : list) {
                    // Downloaded keys are skipped. Each remaining group receives this enabled flag
                    // and the input function through RecordFunction.
                    if (!groupKey.downloaded) {
                        arrayList.add(((GroupController) this.owner).r(((GroupController) this.owner).c.g(groupKey), new RecordFunction((GroupController) this.owner, this.enabled, groupKey, (AsyncFunction) this.input)));
                    }
                }
                // The per-group futures go to MddUtil.newAllSucceedGroup and are followed by
                // PopulatorRefreshTask(17) on the controller's executor e.
                return MddUtil.newAllSucceedGroup(arrayList).b(new PopulatorRefreshTask(17), ((GroupController) this.owner).e);
            case 3:
                GroupController controller = (GroupController) this.input;
                GroupDao dao = controller.c;

                // Reads the owner key's group through the controller's dao, then continues with
                // MultiStepTask kind 15, which gets the incoming MaybeValue.
                return controller.q(dao.i((GroupKey) this.owner), new MultiStepTask(this.input, (MaybeValue) obj, 15));

            case 4:
                Void v = (Void) obj;
                DownloadManager downloadManager = (DownloadManager) this.owner;
                // The calls on l and c run before the group list is requested from c.d.
                downloadManager.l.G();

                int I = ConfigConstants.K;
                downloadManager.c.k(I);

                GroupController groupController2 = downloadManager.d;
                final Object input = this.input;
                final boolean enabled = this.enabled;

                // Here owner is the download manager, so the new stage-2 callback gets its
                // controller as owner and this input as its function; this.input must be an
                // AsyncFunction.
                return groupController2.r(groupController2.c.d(), FutureSupplier.c(new FeatureCallback(groupController2, enabled, input, 2)));
            case 1:
                int intValue = (Integer) obj;

                // Only the value 3 goes on; any other value logs the feature's name, id and
                // version and completes at once with FeatureStatus.a.
                if (intValue == 3) {
                    boolean featureEnabled = this.enabled;
                    AiCoreFeatureManager aiCoreFeatureManager = (AiCoreFeatureManager) this.owner;
                    EngineConfig FileGroupConfiguration = (EngineConfig) this.input;

                    int featureId = FileGroupConfiguration.featureId;
                    String gid = AiCoreFeatureManager.featureNameFor(featureId);

                    // The group name comes from the numeric feature id, and its state lookup is
                    // chained into FeatureFileOpener on the manager's scheduled executor.
                    ListenableFuture chain = FutureWrapper.v(aiCoreFeatureManager.getGroupState(gid));
                    AsyncFunction callable = new FeatureFileOpener(aiCoreFeatureManager, FileGroupConfiguration, featureEnabled);
                    Executor executor = aiCoreFeatureManager.scheduledExecutor;
                    return FutureChain.j(chain, callable, executor);
                }
                ((FeatureLog) ((FeatureLog) AiCoreFeatureManager.logger.e()).N(165)).A("Feature %s is not available, id: %d, version: %d", ((EngineConfig) this.input).featureName, Integer.valueOf(((EngineConfig) this.input).featureId), Integer.valueOf(((EngineConfig) this.input).featureVersion));
                return MddUtil.immediateFuture(FeatureStatus.a);
            default:
                Void ignoredInput = (Void) obj;
                // Ignores the Void input and passes the owner key and the flag to g on the
                // download manager's controller d.
                GroupController groupController3 = ((DownloadManager) this.input).d;
                boolean enabledFlag = this.enabled;
                return groupController3.g((GroupKey) this.owner, enabledFlag);

            }
    }
}
