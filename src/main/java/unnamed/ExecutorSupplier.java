package unnamed;

/** The app's override of the single-thread executor, when one is bound. */
public interface ExecutorSupplier {
    ExecutorHandle get();
}
