package unnamed;

public final class SingleInstanceProviders {
    private SingleInstanceProviders() {
    }

    public static Provider of(ProviderSource provider) {
        return CachingProviders.cached(provider);
    }
}
