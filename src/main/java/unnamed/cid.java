package unnamed;

import android.content.Context;

/** Built on the context by LazyModuleProvider kind 8 (which nothing builds). */
public final class cid {
    public final Context context;

    public cid(Context context) {
        this.context = context;
    }
}
