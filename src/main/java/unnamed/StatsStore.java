package unnamed;

/** Stored stats that can be brought up to date. */
public interface StatsStore {
    ListenableFuture sync();
}
