/*
 * SuspendingLookup implementation that keeps an Android Context; LOG is a shared log tag named
 * "clk".
 */
package unnamed;

import android.content.Context;

import kotlin.coroutines.Continuation;

public final class ContextLookup implements SuspendingLookup {
    public static final LogTag LOG = LogTag.forName("clk");
    public final Context context;

    public ContextLookup(Context context) {
        this.context = context;
    }

    @Override // unnamed.SuspendingLookup
    public final Object lookup(String name, Continuation continuation) {
        throw null;
    }
}
