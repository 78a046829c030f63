// Stand-in for the bundled base utilities.
package unnamed;

import java.util.Objects;

/** {@link MaybeValue} under the name the quota steps use; of yields this type. */
public class Maybe extends MaybeValue {
    Maybe(Object value) {
        super(value);
    }

    public static Maybe of(Object value) {
        return new Maybe(Objects.requireNonNull(value));
    }
}
