package unnamed;

/** Where a flags snapshot is kept: the storage it is written to and the executor its work runs on. */
public interface SnapshotSource {
    ExecutorHolder3 getExecutorHolder();

    Dispatcher getDispatcher();
}
