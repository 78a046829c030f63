// Stand-in for the bundled logging library.
package unnamed;

/** A log statement (FeatureLog) under its short names. */
public interface dol extends LogApi {
    dol withSiteId(int id);

    default dol N(int id) {
        return withSiteId(id);
    }

    default dol i(Throwable t) {
        return (dol) withCause(t);
    }

    default void q(String message) {
        log(message);
    }

    default void r(String message, Object arg) {
        log(message, arg);
    }

    default void t(String message, Object arg) {
        log(message, arg);
    }

    default void z(String message, Object first, Object second) {
        log(message, first, second);
    }

    default void A(String message, Object first, Object second, Object third) {
        log(message, first, second, third);
    }

    default void B(String message, Object[] args) {
        log(message, args);
    }

    // log() writes at once, so there is nothing left to emit.
    default void C() {
    }
}
