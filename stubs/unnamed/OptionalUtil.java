// Stand-in for the bundled base utilities.
package unnamed;

import java.util.Optional;

/** {@link fvq} under a long name: unwrap is g, the value or null. */
public final class OptionalUtil {
    private OptionalUtil() {
    }

    public static Object unwrap(Optional optional) {
        return fvq.g(optional);
    }
}
