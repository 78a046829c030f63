package unnamed;

/**
 * The application base: its fields come from the process's singleton component, injected at the
 * start of onCreate, after which the start-up stages run. It also hands the work scheduler the
 * graph's worker factory.
 */
public abstract class InjectedApplication extends BaseApplication implements ConfigurationProvider {
    public ModuleSet delegate;
    public LazySetHolder lazySetHolder;
    public AppInitializer initializer;

    public abstract void injectOnce();

    @Override
    public void onCreate() {
        injectOnce();
        super.onCreate();
        initializer.run();
    }

    @Override
    public final WorkerConfiguration getConfiguration() {
        injectOnce();
        return new WorkerConfiguration(new WorkerConfigurationBuilder().setScheduler(delegate));
    }
}
