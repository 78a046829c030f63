package unnamed;

/** Gives the value a ComponentLookup of an activity component wraps (MultiProvider kind 12). */
public interface AppHolderProvider {
    Object get();
}
