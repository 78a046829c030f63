/*
 * Provider returning Optional.of the source's current value on each get; the source is
 * null-checked once in the constructor, and a null value from it makes Optional.of throw.
 */
package unnamed;

import java.util.Optional;

public final class OptionalOfProvider implements Provider {
    private final ProviderSource source;

    public OptionalOfProvider(ProviderSource providerSource) {
        providerSource.getClass();
        this.source = providerSource;
    }

    @Override
    public final Optional get() {
        return Optional.of(this.source.get());
    }
}
