/*
 * Builds a new FeatureEntryCreator on each get from the factory set its source yields; the source
 * must be a SetProvider.
 */
package unnamed;

import java.util.Set;

public final class FeatureEntryCreatorProvider implements Provider {
    private final ProviderSource source;

    public FeatureEntryCreatorProvider(ProviderSource source) {
        this.source = source;
    }

    @Override
    public final FeatureEntryCreator get() {
        final Set factories = ((SetProvider) source).get();
        return new FeatureEntryCreator(factories);
    }
}
