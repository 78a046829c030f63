package unnamed;

/** A lifecycle that a {@link LifecycleHolder} has. */
public abstract class LifecycleBase {
}
