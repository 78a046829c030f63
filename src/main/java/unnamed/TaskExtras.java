package unnamed;

import java.util.Collections;
import java.util.Map;

/** The extras a scheduled maintenance task carries: tag, period, network state and conditions. */
public final class TaskExtras {
    public final Map extras;

    public TaskExtras(Map extras) {
        this.extras = Collections.unmodifiableMap(extras);
    }
}
