// Stand-in for the bundled base utilities.
package unnamed;

/** Supplies a value on demand. */
public interface fqv {
    Object a();
}
