package unnamed;

/** A client connection that its tracker reports on; close ends it. */
public abstract class ConnectionManager {
    public Object tracker;

    public abstract void close();

    /** The connection to the named service, once it is made. */
    public abstract ListenableFuture acquire(String name);
}
