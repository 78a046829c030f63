/*
 * Shared provider constants, typed as ProviderSource: one holding the NullSentinel instance, one
 * holding an empty Optional.
 */
package unnamed;

import java.util.Optional;

public final class EmptyOptionalDefaults {
    public static final ProviderSource nullProvider = InstanceProvider.of(NullSentinel.INSTANCE);
    public static final ProviderSource emptyOptionalProvider = InstanceProvider.of(Optional.empty());
}
