package unnamed;

/** The priority of a loaded service provider; higher comes first. */
public interface ProviderPriority {
    int priorityOf(Object provider);
}
