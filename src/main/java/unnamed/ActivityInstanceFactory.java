package unnamed;

import android.app.Activity;

/**
 * Provides the activity of an activity graph. Kinds 0 and 1 are the two activity types the graph
 * binds; both are the same activity object.
 */
public final class ActivityInstanceFactory implements Provider {
    private final ProviderSource activity;
    private final int kind;

    public ActivityInstanceFactory(ProviderSource activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Activity get() {
        return (Activity) activity.get();
    }
}
