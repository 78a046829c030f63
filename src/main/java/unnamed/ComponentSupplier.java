package unnamed;

/** Marks an activity-retained component. */
public interface ComponentSupplier {
}
