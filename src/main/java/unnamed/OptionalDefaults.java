/*
 * The same two shared providers as EmptyOptionalDefaults, the NullSentinel holder and the
 * empty-Optional holder, but typed as InstanceProvider.
 */
package unnamed;

import java.util.Optional;

public final class OptionalDefaults {
    public static final InstanceProvider nullProvider = InstanceProvider.of(NullSentinel.INSTANCE);
    public static final InstanceProvider emptyOptionalProvider = InstanceProvider.of(Optional.empty());
}
