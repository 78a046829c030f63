package unnamed;

/** A singleton component that can build service components. */
public interface ServiceComponentEntryPoint {
    ServiceComponentBuilder getServiceComponentBuilder();
}
