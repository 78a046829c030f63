// Stand-in for the bundled view compat helpers.
package unnamed;

import java.util.ArrayDeque;

/**
 * A list item's animation record: flag bits (1 disappeared, 4 pre-layout, 8 post-layout) and the
 * pre- and post-layout listeners. Records are pooled; a recycled one comes back cleared.
 */
public final class ViewFlags {
    private static final ArrayDeque<ViewFlags> pool = new ArrayDeque<>();

    public int flags;
    public TransitionCallback preListener;
    public TransitionCallback postListener;

    private ViewFlags() {
    }

    public static ViewFlags obtain() {
        ViewFlags record = pool.poll();
        return record != null ? record : new ViewFlags();
    }

    public static void recycle(ViewFlags record) {
        record.flags = 0;
        record.preListener = null;
        record.postListener = null;
        // The pool is as small as the original's, so a burst of records does not linger.
        if (pool.size() < 20) {
            pool.push(record);
        }
    }
}
