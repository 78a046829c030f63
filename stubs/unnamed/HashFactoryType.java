// Stand-in for the bundled base utilities.
package unnamed;

/** A hash function; HashFactoryProvider is the one kind there is. */
public interface HashFactoryType {
}
