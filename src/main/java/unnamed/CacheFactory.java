package unnamed;

import android.content.Context;

/** Builds the intelligence helper for a context. */
public interface CacheFactory {
    IntelligenceHelper create(Context context);
}
