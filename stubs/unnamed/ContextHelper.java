// Stand-in for the bundled view compat helpers.
package unnamed;

import android.content.Context;

/** Wraps a context for the compat helpers. */
public final class ContextHelper {
    public final Context context;

    public ContextHelper(Context context) {
        this.context = context;
    }
}
