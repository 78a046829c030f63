package unnamed;

/** Finds a class by name for the host it serves. */
public abstract class Resolver {
    public abstract ag resolve(String name);
}
