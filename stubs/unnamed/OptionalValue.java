// Stand-in for the bundled base utilities.
package unnamed;

import java.util.Optional;

/** {@link MaybeValue} built from a java.util.Optional. */
public final class OptionalValue extends MaybeValue {
    private OptionalValue(Object value) {
        super(value);
    }

    public static OptionalValue fromJava(Optional optional) {
        return new OptionalValue(optional.orElse(null));
    }
}
