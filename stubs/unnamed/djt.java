// Stand-in for the bundled base utilities.
package unnamed;

/** A supplier read through a(), the name {@link fqv} also gives it. */
public interface djt extends fqv {
}
