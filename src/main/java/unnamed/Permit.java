package unnamed;

/** A permit held while a task runs; closing it gives it back. */
public interface Permit extends AutoCloseable {
    @Override
    void close();
}
