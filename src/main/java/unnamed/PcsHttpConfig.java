/*
 * Holds three HTTP streaming settings that only the three-argument constructor sets, with value
 * equality and hashing over all three. The no-argument constructor leaves them false, 0 and false.
 */
package unnamed;

public final class PcsHttpConfig {
  private boolean onReadyHandlerEnabled;
  private int ipcStreamingThrottleMs;
  private boolean streamingEnabled;

  public PcsHttpConfig() {}

  public final int getIpcStreamingThrottleMs() {
    return this.ipcStreamingThrottleMs;
  }

  public final boolean getOnReadyHandlerEnabled() {
    return this.onReadyHandlerEnabled;
  }

  public final boolean getStreamingEnabled() {
    return this.streamingEnabled;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof PcsHttpConfig) {
      PcsHttpConfig that = (PcsHttpConfig) o;
      // Compares through the other object's getters, so two configs are equal exactly when all
      // three settings match.
      return this.onReadyHandlerEnabled == that.getOnReadyHandlerEnabled()
          && this.ipcStreamingThrottleMs == that.getIpcStreamingThrottleMs()
          && this.streamingEnabled == that.getStreamingEnabled();
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    // Each step multiplies by 1000003 and then XORs in a field, with int overflow wrapping.
    // Booleans contribute 1231 for true and 1237 for false. For example, (true, 0, false) gives
    // ((1*1000003 ^ 1231)*1000003 ^ 0)*1000003 ^ 1237.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (true != this.onReadyHandlerEnabled) ? 1237 : 1231;
    h$ *= 1000003;
    h$ ^= this.ipcStreamingThrottleMs;
    h$ *= 1000003;
    h$ ^= (true != this.streamingEnabled) ? 1237 : 1231;
    return h$;
  }

  @Override
  public final String toString() {
    return "PcsHttpConfig{"
        + "onReadyHandlerEnabled="
        + this.onReadyHandlerEnabled
        + ", "
        + "ipcStreamingThrottleMs="
        + this.ipcStreamingThrottleMs
        + ""
        + this.streamingEnabled
        + "}";
  }

  public PcsHttpConfig(
      boolean onReadyHandlerEnabled, int ipcStreamingThrottleMs, boolean streamingEnabled) {
    // Runs the no-argument constructor first, then overwrites its defaults with the given values.
    this();
    this.onReadyHandlerEnabled = onReadyHandlerEnabled;
    this.ipcStreamingThrottleMs = ipcStreamingThrottleMs;
    this.streamingEnabled = streamingEnabled;
  }
}
