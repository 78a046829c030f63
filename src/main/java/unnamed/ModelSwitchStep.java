package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adds the manifest's feature groups to MDD: "features_directory" always, each "feature_<id>"
 * group when its id is enabled or available. Nothing is added while the groups of a base model
 * switch are still pending. Answers with the list of the groups MDD took. Kind 1 is the only step.
 */
public final class ModelSwitchStep implements AsyncFunction {
    private final BaseModelSwitchManager manager;
    private final FeatureSet enabledFeatures;
    private final FdMap featureGroups;
    private final FeatureSet availableFeatures;
    private final Object switchState;

    public ModelSwitchStep(BaseModelSwitchManager manager, FeatureSet enabledFeatures, FdMap featureGroups,
            FeatureSet availableFeatures, Object switchState, int kind) {
        this.manager = manager;
        this.enabledFeatures = enabledFeatures;
        this.featureGroups = featureGroups;
        this.availableFeatures = availableFeatures;
        this.switchState = switchState;
    }

    @Override
    public ListenableFuture apply(Object input) {
        List<FileGroupKey> groups = new ArrayList<>();
        if (switchState != BaseModelSwitchState2.BASE_MODEL_SWITCH_FILEGROUPS_NOT_READY) {
            for (Object entry : featureGroups.entrySet()) {
                String name = (String) ((Map.Entry) entry).getKey();
                if (name.equals("features_directory")
                        || enabledFeatures.contains(BaseModelSwitchManager.parseIdSuffix(name))
                        || availableFeatures.contains(BaseModelSwitchManager.parseIdSuffix(name))) {
                    groups.add((FileGroupKey) ((Map.Entry) entry).getValue());
                }
            }
        }
        MddClient client = (MddClient) manager.mddInstance.get();
        List<ListenableFuture> added = new ArrayList<>();
        for (FileGroupKey group : groups) {
            added.add(client.fetchFileGroupAsync(FileGroupRequest.newBuilder().setGroup(group).build()));
        }
        return new ListenableFutureList(false, ImmutableList.copyOf(added)).call(() -> {
            ListAccumulator taken = new ListAccumulator();
            for (int i = 0; i < groups.size(); i++) {
                if ((Boolean) added.get(i).get()) {
                    taken.add(groups.get(i));
                }
            }
            return taken.build();
        }, manager.executor);
    }
}
