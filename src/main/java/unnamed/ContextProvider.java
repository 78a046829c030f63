/*
 * Supplies the application context stored in the module's value field and checks it for null on
 * each read.
 */
package unnamed;

import android.content.Context;

/** Provides the application context held by the graph's application module. */
public final class ContextProvider implements Provider {
    private final MessageDescriptor module;

    public ContextProvider(MessageDescriptor module, int unused) {
        this.module = module;
    }

    public final Context getContext() {
        Context context = (Context) module.value;
        // Throws NullPointerException here when the module holds no context, so get never returns
        // null.
        context.getClass();
        return context;
    }

    @Override
    public final Context get() {
        return getContext();
    }
}
