/*
 * Provider that wraps each value from its source in a MaybeValue on every get; the source itself
 * must be non-null and is checked in the constructor.
 */
package unnamed;

public final class NullableProvider implements Provider {
    private final ProviderSource source;

    public NullableProvider(ProviderSource providerSource) {
        providerSource.getClass();
        this.source = providerSource;
    }

    @Override
    public final MaybeValue get() {
        return MaybeValue.of(this.source.get());
    }
}
