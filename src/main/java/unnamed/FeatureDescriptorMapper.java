package unnamed;

import java.util.List;
import java.util.Optional;
import java.util.function.Function;

/**
 * Kind 2, the one made: maps a file group of a feature's model (GroupNameConstants.getSubModels)
 * to the future of its status, 3 when MDD holds it downloaded, 1 when it is only pending and 0
 * when MDD does not know it.
 */
public final class FeatureDescriptorMapper implements Function {
    private final Object owner;

    public FeatureDescriptorMapper(Object owner, Object config, int kind) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object groupName) {
        GroupNameConstants store = (GroupNameConstants) this.owner;
        FileGroupRequestBuilder request = FileGroupRequest.newBuilder();
        request.groupName = MaybeValue.of(Optional.of(groupName));
        request.setIncludePending(true);
        return FutureChain.transform(store.mdd.getFileGroupsByFilter(request.build()), groups ->
                ((List) groups).stream().anyMatch(new TypeFilter(12)) ? 3 : ((List) groups).stream().anyMatch(new TypeFilter(13)) ? 1 : 0,
                store.executor);
    }
}
