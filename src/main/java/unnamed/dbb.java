package unnamed;

import java.util.Set;

/**
 * The binary transparency check of downloaded file groups. Only the groups it is set up for (by name,
 * or every group) are checked, and nothing in this program reaches a transparency log to check them
 * against, so those stay pending; every other group passes.
 */
public final class dbb implements crv {
    private final boolean allGroups;
    private final Set groupNames;
    final cyj reporter;
    final ExecutorHolder3 storage;

    public dbb(fnz builder) {
        this.allGroups = builder.a;
        this.groupNames = (Set) builder.b;
        this.reporter = builder.c;
        this.storage = builder.d;
    }

    @Override
    public ListenableFuture a(FileGroup fileGroup, FileGroupKey fileGroupKey, djd previous) {
        boolean checked = allGroups || groupNames.contains(fileGroupKey.name);
        return ImmediateFutures.of(checked ? crw.FAILURE_KEEP_PENDING : crw.SUCCESS);
    }
}
