package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The manifest's file-group populator among the download manager's entries: its supplier gives the
 * manifest config (a GroupList), and each entry's file group is added to MDD, or updated when MDD
 * knows its name. The fallback is an override that the config may carry; it changes no entry.
 */
public final class FileDefragConfig implements cso {
    public final AsyncCallable supplier;
    public final MaybeValue fallback;

    public FileDefragConfig(AsyncCallable supplier, MaybeValue fallback) {
        this.supplier = supplier;
        this.fallback = fallback;
    }

    @Override
    public final ListenableFuture a(ctz mdd) {
        ListenableFuture manifest;
        try {
            manifest = supplier.call();
        } catch (Exception e) {
            return MddUtil.immediateFailedFuture(e);
        }
        return FutureChain.transformAsync(manifest, config -> {
            List<ListenableFuture> added = new ArrayList<>();
            for (Object entry : ((GroupList) config).entries) {
                FileGroupKey group = ((GroupEntry) entry).key;
                if (group != null) {
                    added.add(mdd.fetchFileGroupAsync(FileGroupRequest.newBuilder().setGroup(group).build()));
                }
            }
            return MddUtil.allAsList(added.toArray(new ListenableFuture[0]));
        }, DirectExecutor.INSTANCE);
    }
}
