package unnamed;

/** Starts work and returns its future (ChainedTaskProvider kind 9, which nothing builds). */
public interface cxy {
    ListenableFuture b();
}
