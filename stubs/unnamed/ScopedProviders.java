// Stand-in for the bundled dependency-injection runtime.
package unnamed;

/**
 * A singleton-scoped provider: the first get() asks the wrapped provider, under a lock, and every
 * later call returns that same value.
 */
public final class ScopedProviders implements Provider, LazyValue {
    private static final Object UNINITIALIZED = new Object();

    private volatile ProviderSource provider;
    private volatile Object instance = UNINITIALIZED;

    private ScopedProviders(ProviderSource provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    Object current = instance;
                    // A provider that asked for itself while building may already have stored a
                    // value; it must be the same one.
                    if (current != UNINITIALIZED && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    instance = result;
                    provider = null;
                }
            }
        }
        return result;
    }

    public static Provider scoped(ProviderSource provider) {
        provider.getClass();
        if (provider instanceof ScopedProviders) {
            return (ScopedProviders) provider;
        }
        return new ScopedProviders(provider);
    }

    public static LazyValue lazy(ProviderSource provider) {
        if (provider instanceof LazyValue) {
            return (LazyValue) provider;
        }
        provider.getClass();
        return new ScopedProviders(provider);
    }
}
