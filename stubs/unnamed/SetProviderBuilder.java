// Stand-in for the bundled dependency-injection runtime.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collects the providers of one multibound set. */
public class SetProviderBuilder {
    private final List<ProviderSource> providers;

    public SetProviderBuilder(int size) {
        providers = new ArrayList<>(size);
    }

    public final SetProviderBuilder add(ProviderSource provider) {
        provider.getClass();
        providers.add(provider);
        return this;
    }

    public final SetProvider build() {
        return new SetProvider(providers);
    }
}
