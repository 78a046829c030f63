package unnamed;

/** The activity a lifecycle callback is attached to. */
public final class amc {
}
