package unnamed;

/** An activity-retained component. */
public interface fbv {
}
