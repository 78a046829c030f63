// Stand-in for the bundled base utilities.
package unnamed;

/**
 * The optional value under its short names; every {@link MaybeValue} is one. i() is of(), h() is
 * fromNullable(), f() is isPresent(), c() is get() and e() is orNull().
 */
public interface djd {
    static MaybeValue i(Object value) {
        return MaybeValue.of(value);
    }

    static MaybeValue h(Object value) {
        return value == null ? Absent.INSTANCE : MaybeValue.of(value);
    }

    boolean f();

    Object c();

    Object e();
}
