package unnamed;

/**
 * One of the monitors handed to the main graph's storage (ComponentFactory kind 5); the storage,
 * ExecutorHolder3, does not read its monitors.
 */
public final class MddFileStore {
    final MddUtil util;
    final ExecutorHandle executor;

    public MddFileStore(MddUtil util, ExecutorHandle executor) {
        this.util = util;
        this.executor = executor;
    }
}
