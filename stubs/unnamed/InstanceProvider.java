// Stand-in for the bundled dependency-injection runtime.
package unnamed;

/** A provider of one fixed instance; also holds the graphs' provider-wrapping helpers. */
public final class InstanceProvider implements Provider, LazyValue {
    private static final InstanceProvider NULL = new InstanceProvider(null);

    public final Object instance;

    private InstanceProvider(Object instance) {
        this.instance = instance;
    }

    public static InstanceProvider of(Object instance) {
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new InstanceProvider(instance);
    }

    public static InstanceProvider ofNullable(Object instance) {
        return instance == null ? NULL : new InstanceProvider(instance);
    }

    /** A provider that builds its value once and returns that value from then on. */
    public static Provider cached(ProviderSource provider) {
        return ScopedProviders.scoped(provider);
    }

    public static LazyValue lazy(ProviderSource provider) {
        return ScopedProviders.lazy(provider);
    }

    @Override
    public final Object get() {
        return instance;
    }
}
