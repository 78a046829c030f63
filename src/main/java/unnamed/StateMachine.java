package unnamed;

/**
 * A state kept as flag bits, with the handle it is waiting on; DeferredTask's last kind releases it
 * under its lock when flag 4 is set.
 */
public abstract class StateMachine {
    public int flags;
    public PendingHandle pending;

    public final boolean hasFlag(int flag) {
        return (flags & flag) != 0;
    }

    public abstract void release(PendingHandle handle, boolean done);
}
