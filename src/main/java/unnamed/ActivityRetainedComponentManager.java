/*
 * Lazily reads the fbv component from the ViewModelFactoryHolder that a wl over the activity and
 * its context returns, then caches it with double-checked locking. createComponentManager makes a
 * fresh wl on every call.
 */
package unnamed;

import android.content.Context;

public final class ActivityRetainedComponentManager implements fdf {
    private final Object lock = new Object();
    public final Context context;
    public final wm manager;
    private volatile fbv component;

    public ActivityRetainedComponentManager(lq componentActivity) {
        this.manager = componentActivity;
        // The same lq object is stored as both the wm and the Context.
        this.context = componentActivity;
    }

    public final wl createComponentManager(wm componentManagerHolder, Context context) {
        return new wl(componentManagerHolder, new ContextModule(context, 1));
    }

    @Override
    public final Object e() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = ((ViewModelFactoryHolder) createComponentManager(this.manager, this.context).a(ViewModelFactoryHolder.class)).component;
                }
            }
        }
        return this.component;
    }
}
