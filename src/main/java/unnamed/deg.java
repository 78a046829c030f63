package unnamed;

import android.content.Context;

/**
 * What the first file-storage backend is built on (LazyModuleProvider kind 7, which nothing
 * builds).
 */
public final class deg {
    public final Context context;

    public deg(Context context) {
        this.context = context;
    }
}
