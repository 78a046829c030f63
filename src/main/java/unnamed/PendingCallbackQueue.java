package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Callbacks waiting for a signal; once completed is set they run at once instead of queueing. */
public final class PendingCallbackQueue {
    public final Object lock = new Object();
    public boolean completed;
    public final List pending = new ArrayList();
}
