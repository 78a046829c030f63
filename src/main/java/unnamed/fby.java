package unnamed;

/** A service component, built per service instance. */
public interface fby {
}
