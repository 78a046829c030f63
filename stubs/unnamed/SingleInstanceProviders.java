// Stand-in for the bundled dependency-injection runtime.
package unnamed;

public final class SingleInstanceProviders {
    private SingleInstanceProviders() {
    }

    public static Provider of(ProviderSource provider) {
        return CachingProviders.cached(provider);
    }
}
