package unnamed;

/** Callback for handling the output of an inference task. */
public interface ResultCallback2 {
  /** Receives the result. */
  void onResult(IndexedMetadata result);
}
