/*
 * Owns one SingletonComponentManager built around this application, and serves it as both manager
 * and component provider. injectOnce asks that component to inject this application.
 */
package unnamed;

public class ComponentApplication extends InjectedApplication implements ComponentManagerHolder
{
    private final SingletonComponentManager componentManager = new SingletonComponentManager(new AppHolder(this));

    @Override
    public final SingletonComponentManager getComponentManager() {
        return componentManager;
    }

    @Override
    public final GeneratedComponentProvider getComponentProvider() {
        return componentManager;
    }

    @Override
    public final void injectOnce()
    {
        // The flag is set before injecting, so if injectApplication throws, later calls still skip
        // injection.
        if(!injected) 
        {
            injected = true;
            // The entry point must be a SingletonComponentProvider, such as AppComponentImpl, or
            // this cast throws.
            var entryPoint = (SingletonComponentProvider)getEntryPoint();
            entryPoint.injectApplication(this);
        }

    }


}
