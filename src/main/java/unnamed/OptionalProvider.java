/*
 * Provider whose get behaviour is chosen by variant: 0 wraps the source's value in an Optional, 1
 * wraps it in a MaybeValue, and any other value wraps the source provider itself in an Optional
 * without calling it. The four constructors differ only in an ignored marker array and in whether
 * the source is null-checked; the byte-array form skips that check.
 */
package unnamed;

import java.util.Optional;

final class OptionalProvider implements Provider {
    private final int variant;
    private final ProviderSource source;

    public OptionalProvider(ProviderSource providerSource, int i, char[] cArr) {
        this.variant = i;
        providerSource.getClass();
        this.source = providerSource;
    }

    public OptionalProvider(ProviderSource providerSource, int i, byte[] bArr) {
        this.variant = i;
        this.source = providerSource;
    }

    public OptionalProvider(ProviderSource providerSource, int i) {
        this.variant = i;
        providerSource.getClass();
        this.source = providerSource;
    }

    public OptionalProvider(ProviderSource providerSource, int i, short[] sArr) {
        this.variant = i;
        providerSource.getClass();
        this.source = providerSource;
    }

    @Override
    public final Object get() {
        int i = this.variant;
        if (i != 0) {
            if (i != 1) {
                // The provider itself is wrapped here, not its value.
                ProviderSource provider = this.source;
                if (i != 2) {
                    return Optional.of(provider);
                }
                return Optional.of(provider);
            }
            return MaybeValue.of(this.source.get());
        }
        // Variant 0: Optional.of throws if the source yields null.
        return Optional.of(this.source.get());
    }
}
