package unnamed;

/** A hash function; HashFactoryProvider is the one kind there is. */
public interface HashFactoryType {
}
