/*
 * Bases an application's entry point on a subclass-supplied SingletonComponentManager, and gives
 * subclasses an injected flag to guard one-time injection.
 */
package unnamed;

import android.app.Application;

abstract class BaseApplication extends Application implements ComponentProvider
{
    public boolean injected = false;

    public BaseApplication()
    {
    }

    public abstract SingletonComponentManager getComponentManager();

    @Override
    public final Object getEntryPoint() {
        // Each call asks the manager again; the abstract getter must not return null.
        return getComponentManager().getComponent();
    }

    
    // Subclasses supply the provider; reaching this throws a NullPointerException.
    @Override
    public GeneratedComponentProvider getComponentProvider() {
        throw null;
    }

}
