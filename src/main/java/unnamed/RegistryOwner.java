package unnamed;

/** An activity that keeps its own lifecycle registry. */
public interface RegistryOwner {
    EventRegistry getRegistry();
}
