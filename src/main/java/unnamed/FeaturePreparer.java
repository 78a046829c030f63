package unnamed;

/** Gets a feature ready for inference ahead of the first request. */
public interface FeaturePreparer {
    ListenableFuture prepare();
}
