package unnamed;

import android.content.Context;

/** The context as ServiceFactory2 kind 9 binds it for the statistics client. */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
