package unnamed;

/** A connection that listeners hear about when it is made and lost. */
public interface Connection {
}
