/*
 * Collects an Activity and then builds one of two activity-level component objects, chosen by the
 * variant fixed at construction. Callers set the activity through setActivity and then call build;
 * the component and parent given to the constructor are passed on unchanged to whichever object is
 * built.
 */
package unnamed;

import android.app.Activity;

final class ActivityScopedBuilder implements ActivityComponentBuilder {
    private Activity activity;
    private final int variant;
    private final Object component;
    private final Object parent;

    public ActivityScopedBuilder(Object obj, ComponentHolder componentHolder, int i) {
        this.variant = i;
        this.component = obj;
        this.parent = componentHolder;
    }

    @Override
    public final fbu build() {
        if (this.variant == 0) {
            // Activity is not checked here. It is null if setActivity() was never called.
            return new ActivityComponentBuilderImpl((AiCoreInjector) this.component, (ComponentHolder) this.parent, this.activity);
        }
        // Any variant other than 0 casts the component to AppComponentImpl, so a component of the
        // other type fails here with ClassCastException.
        return new ActivityComponentImpl((AppComponentImpl) this.component, (ComponentHolder) this.parent, this.activity);
    }

    @Override
    public final ActivityComponentBuilder setActivity(Activity activity) {
        int i = this.variant;
        this.activity = activity;
        return this;
    }
}
