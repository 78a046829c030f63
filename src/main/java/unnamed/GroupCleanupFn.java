package unnamed;

import java.util.List;
import java.util.Set;

/**
 * Adds the groups it is given to the metadata already collected and puts the key of every file
 * they name into the set, which it returns: the files that are still in use.
 */
public final class GroupCleanupFn implements Transform {
    public final ExpirationState state;
    public final List metadata;
    public final Set fileKeys;

    public GroupCleanupFn(ExpirationState state, List metadata, Set fileKeys) {
        this.state = state;
        this.metadata = metadata;
        this.fileKeys = fileKeys;
    }

    @Override
    public final Object apply(Object input) {
        metadata.addAll((List) input);
        for (GroupMetadata group : (List<GroupMetadata>) metadata) {
            int readers = NetworkKind.forNumber(group.allowedReaders);
            for (DataFile file : (Iterable<DataFile>) group.files) {
                fileKeys.add(MddUtil.buildFileKey(file, readers == 0 ? NetworkKind.DEFAULT_VALUE : readers));
            }
        }
        return fileKeys;
    }
}
