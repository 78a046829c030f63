package unnamed;

/** {@link TimeSource} under its short names: a() reads the stored message. */
public abstract class dgb {
    public abstract ListenableFuture a();
}
