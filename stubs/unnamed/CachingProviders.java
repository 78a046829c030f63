// Stand-in for the bundled dependency-injection runtime.
package unnamed;

/**
 * A provider that keeps the first value it gets. Unlike ScopedProviders it takes no lock, so two
 * threads may both build the value; either result is then kept.
 */
public final class CachingProviders implements Provider {
    private static final Object UNINITIALIZED = new Object();

    private volatile ProviderSource provider;
    private volatile Object instance = UNINITIALIZED;

    private CachingProviders(ProviderSource provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            ProviderSource source = provider;
            if (source == null) {
                return instance;
            }
            result = source.get();
            instance = result;
            provider = null;
        }
        return result;
    }

    public static Provider cached(ProviderSource provider) {
        if (provider instanceof CachingProviders || provider instanceof ScopedProviders) {
            return (Provider) provider;
        }
        provider.getClass();
        return new CachingProviders(provider);
    }
}
