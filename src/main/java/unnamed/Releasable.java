package unnamed;

/** A resource that ActionConsumer's last kinds let go of. */
public interface Releasable {
    void release();
}
