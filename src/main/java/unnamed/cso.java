package unnamed;

/** A call to make on the MDD client once it is there. */
public interface cso {
    ListenableFuture a(ctz mdd);
}
