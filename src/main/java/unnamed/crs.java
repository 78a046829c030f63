package unnamed;

/** Starts work and returns its future (ChainedTaskProvider kind 5, which nothing builds). */
public interface crs {
    ListenableFuture a();
}
