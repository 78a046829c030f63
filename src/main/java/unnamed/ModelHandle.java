package unnamed;

/** Loads a feature's model files; ModelFileSupplier's kinds past 3 go through it. */
public interface ModelHandle {
    ListenableFuture load(EngineConfig feature);
}
