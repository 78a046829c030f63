/*
 * At start-up, registers activity lifecycle callbacks on the application in a fixed order: the
 * optional first callback if present, then each callback in the provided set, then the optional
 * last callback if present.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.Set;

/** The start-up listener that registers the bound activity lifecycle callbacks. */
public final class InferenceRunnerFactory implements StartupListener {
    private final InferenceConfig config;
    private final MaybeValue firstCallback;
    private final Context context;
    private final ProviderSource callbacks;
    private final MaybeValue lastCallback;

    public InferenceRunnerFactory(InferenceConfig config, MaybeValue firstCallback, Context context, ProviderSource callbacks, MaybeValue lastCallback) {
        this.config = config;
        this.firstCallback = firstCallback;
        this.context = context;
        this.callbacks = callbacks;
        this.lastCallback = lastCallback;
    }

    @Override
    public final void onStartup() {
        // The application context must be an Application, or this cast throws ClassCastException.
        Application application = (Application) context.getApplicationContext();
        if (firstCallback.isPresent()) {
            application.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) firstCallback.get());
        }
        // The set is fetched when start-up runs, and each element must be an
        // ActivityLifecycleCallbacks; they register in the set's iteration order.
        for (Object callback : (Set) callbacks.get()) {
            application.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) callback);
        }
        if (lastCallback.isPresent()) {
            application.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) lastCallback.get());
        }
    }
}
