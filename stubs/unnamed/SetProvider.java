// Stand-in for the bundled dependency-injection runtime.
package unnamed;

import java.util.List;

/** The main graph's name for {@link SetFactory}; the set builders make these. */
public final class SetProvider extends SetFactory {
    SetProvider(List<ProviderSource> providers) {
        super(providers);
    }
}
