package unnamed;

/**
 * The last step of a new manifest: once its lookups are done, the base model switch is handled
 * and the manifest's feature groups are added. Kind 1 is the only step.
 */
public final class FinalizeSwitchStep implements AsyncFunction {
    private final BaseModelSwitchManager manager;
    private final ListenableFuture switchState;
    private final ListenableFuture enabledFeatures;
    private final ListenableFuture availableFeatures;
    private final FdMap featureGroups;

    public FinalizeSwitchStep(BaseModelSwitchManager manager, ListenableFuture switchState, ListenableFuture enabledFeatures,
            ListenableFuture availableFeatures, FdMap featureGroups, int kind) {
        this.manager = manager;
        this.switchState = switchState;
        this.enabledFeatures = enabledFeatures;
        this.availableFeatures = availableFeatures;
        this.featureGroups = featureGroups;
    }

    @Override
    public ListenableFuture apply(Object input) {
        return manager.processBaseModelSwitch(switchState, enabledFeatures, availableFeatures, featureGroups);
    }
}
