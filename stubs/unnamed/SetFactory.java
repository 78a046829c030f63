// Stand-in for the bundled dependency-injection runtime.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** A multibound set: each get() collects the current value of every contributing provider. */
public class SetFactory implements Provider {
    public static final InstanceProvider EMPTY = InstanceProvider.of(Collections.emptySet());

    private final List<ProviderSource> providers;

    SetFactory(List<ProviderSource> providers) {
        this.providers = providers;
    }

    @Override
    public final Set get() {
        Set set = new LinkedHashSet(providers.size());
        for (ProviderSource provider : providers) {
            Object value = provider.get();
            value.getClass();
            set.add(value);
        }
        return Collections.unmodifiableSet(set);
    }
}
