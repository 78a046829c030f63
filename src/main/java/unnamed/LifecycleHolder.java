package unnamed;

/** Something with a lifecycle. */
public interface LifecycleHolder {
    LifecycleBase lifecycle();
}
