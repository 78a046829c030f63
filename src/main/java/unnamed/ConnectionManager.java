package unnamed;

/** A client connection that its tracker reports on; close ends it. */
public abstract class ConnectionManager {
    public Object tracker;

    public abstract void close();
}
