package unnamed;

/** Marks a generated message type. */
public interface etu {
}
