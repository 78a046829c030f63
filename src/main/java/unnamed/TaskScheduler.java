package unnamed;

/** The {@link ServiceCall} a group's download scheduler answers, under its short name b(). */
public interface TaskScheduler extends ServiceCall {
    default ListenableFuture b() {
        return call();
    }
}
