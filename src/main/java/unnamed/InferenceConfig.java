package unnamed;

import android.content.Context;

import java.util.Map;

/** What the start-up listeners share: the application context and the start-up blockers. */
public final class InferenceConfig {
    public final Context context;
    public final Map blockers;

    public InferenceConfig(Context context, Map blockers) {
        this.context = context;
        this.blockers = blockers;
    }

    /** What MultiProvider kind 8 builds from this; the first commit does not show it. */
    public Object create(Context context, MaybeValue value) {
        throw new IllegalStateException("No binding for MultiProvider kind 8");
    }
}
