package unnamed;

/** The client side of a call's stream. */
public interface ClientStream {
}
