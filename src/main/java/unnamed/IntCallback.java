package unnamed;

/**
 * Single-method callback; implementations get one int per call.
 */
public interface IntCallback {
  /** Receives an integer result. */
  void onCode(int code);
}
