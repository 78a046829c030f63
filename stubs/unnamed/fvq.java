// Stand-in for the bundled base utilities.
package unnamed;

import java.util.Optional;

/** Optional helpers: f gives the value or a default, g the value or null. */
public final class fvq {
    public static Object f(Optional optional, Object defaultValue) {
        return optional.orElse(defaultValue);
    }

    public static Object g(Optional optional) {
        return optional.orElse(null);
    }
}
