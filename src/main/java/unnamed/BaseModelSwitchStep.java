/*
 * Next step of the base model switch chain built in TaskDispatcher case 6: a(Object) ignores its
 * input and submits a RequestStatsResetter holding the manager, both version-name hashes and the
 * group count to the manager's primaryHandler on scheduledExecutor.
 */
package unnamed;

public final class BaseModelSwitchStep implements dxc {
    public final AiCoreFeatureManager manager;
    public final int previousVersionHash;
    public final int versionHash;
    public final int groupCount;

    public BaseModelSwitchStep(AiCoreFeatureManager aiCoreFeatureManager, int i, int i2, int i3) {
        this.manager = aiCoreFeatureManager;
        this.previousVersionHash = i;
        this.versionHash = i2;
        this.groupCount = i3;
    }

    @Override
    public final ListenableFuture a(Object obj) {
        AiCoreFeatureManager aiCoreFeatureManager = this.manager;
        return aiCoreFeatureManager.primaryHandler.submit(new RequestStatsResetter(aiCoreFeatureManager, this.previousVersionHash, this.versionHash, this.groupCount), aiCoreFeatureManager.scheduledExecutor);
    }
}
