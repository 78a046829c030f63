// Stand-in for the bundled base utilities.
package unnamed;

import java.util.Objects;
import java.util.function.Function;

/**
 * An immutable value that may be absent. Absent values are the shared instances of {@link Absent}
 * and its other names; c/f/i are the short names some callers use for get/isPresent/of.
 */
public class MaybeValue implements djd {
    private final Object value;

    MaybeValue(Object value) {
        this.value = value;
    }

    public static MaybeValue of(Object value) {
        return new MaybeValue(Objects.requireNonNull(value));
    }

    public static MaybeValue i(Object value) {
        return of(value);
    }

    /** Wraps a failure that callers pass on as a present value. */
    public static MaybeValue fromFailure(Throwable failure) {
        return of(failure);
    }

    public final boolean isPresent() {
        return this.value != null;
    }

    public final boolean f() {
        return isPresent();
    }

    public final Object get() {
        if (this.value == null) {
            throw new IllegalStateException("get() cannot be called on an absent value");
        }
        return this.value;
    }

    public final Object c() {
        return get();
    }

    /** The value, or null when absent. */
    public final Object e() {
        return this.value;
    }

    public final Object or(Object defaultValue) {
        Objects.requireNonNull(defaultValue);
        return this.value != null ? this.value : defaultValue;
    }

    public final Object orElse(Object defaultValue) {
        return or(defaultValue);
    }

    /** Like or, but a null default is allowed. */
    public final Object orDefault(Object defaultValue) {
        return this.value != null ? this.value : defaultValue;
    }

    public final MaybeValue transform(Function function) {
        return this.value == null ? this : of(Objects.requireNonNull(function.apply(this.value)));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MaybeValue && Objects.equals(this.value, ((MaybeValue) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return this.value == null ? "Optional.absent()" : "Optional.of(" + this.value + ")";
    }
}
