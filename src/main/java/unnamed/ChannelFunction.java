package unnamed;

import java.util.Optional;

/**
 * A step chosen by kind, run either on an input or on its own: 0 tells the base model switch
 * state of a new manifest from its pending switch and whether its groups are ready (kind 2); 1 installs the future of the MDD
 * manager's cached state, on the manager's serial executor.
 */
public final class ChannelFunction implements AsyncFunction, AsyncCallable {
    private final Object first;
    private final Object second;
    private final int kind;

    public ChannelFunction(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public ChannelFunction(Object first, Object second, int kind, byte[] marker) {
        this(first, second, kind);
    }

    @Override
    public final ListenableFuture call() {
        switch (this.kind) {
            case 0: {
                // BaseModelSwitchManager.onNewManifest: no switch state means no switch; otherwise
                // the switch waits until its file groups are ready.
                Optional state = (Optional) MddUtil.getDoneUnchecked((ListenableFuture) this.first);
                boolean ready = (Boolean) MddUtil.getDoneUnchecked((ListenableFuture) this.second);
                return MddUtil.immediateFuture(state.isEmpty() ? BaseModelSwitchState2.NO_BASE_MODEL_SWITCH
                        : ready ? BaseModelSwitchState2.BASE_MODEL_SWITCH_FILEGROUPS_READY
                        : BaseModelSwitchState2.BASE_MODEL_SWITCH_FILEGROUPS_NOT_READY);
            }
            case 2:
                // BaseModelSwitchManager.onNewManifest: whether the feature groups MDD holds have
                // every file of the switching groups, as the MDD manager's check tells it.
                try {
                    return MddUtil.immediateFuture(new MultiTaskCallable(this.first, this.second, 0).call());
                } catch (Exception e) {
                    return MddUtil.immediateFailedFuture(e);
                }
            case 1:
                MddManager manager = (MddManager) this.first;
                manager.cachedState = (ListenableFuture) this.second;
                return manager.cachedState;
            case 4:
                // TaskDispatcher 1: the data update is in place; manifests are taken again, as
                // after a download (DownloadCallback3).
                ((AiCoreFeatureManager) this.first).settings.setEnabled(true);
                return MddUtil.immediateVoidFuture();
            default:
                // No caller reveals what the other kinds do.
                throw new UnsupportedOperationException("kind " + this.kind);
        }
    }

    @Override
    public final ListenableFuture apply(Object input) {
        return call();
    }
}
