/*
 * Collects the three PcsHttpConfig settings and records in setFlags which of them were set: 1 for
 * onReadyHandlerEnabled, 2 for the throttle, 4 for streaming.
 */
package unnamed;

public final class PcsHttpConfigBuilder {
  public boolean onReadyHandlerEnabled;
  public int ipcStreamingThrottleMs;
  public boolean streamingEnabled;
  public byte setFlags;

  public PcsHttpConfigBuilder() {}

  public final void setIpcStreamingThrottleMs(int ipcStreamingThrottleMs) {
    this.ipcStreamingThrottleMs = ipcStreamingThrottleMs;
    // Bits only accumulate, and calling a setter again keeps its bit. For example, setting the
    // throttle and then streaming leaves setFlags at 6.
    setFlags = (byte) (setFlags | 2);
  }

  public final void setOnReadyHandlerEnabled(boolean onReadyHandlerEnabled) {
    this.onReadyHandlerEnabled = onReadyHandlerEnabled;
    setFlags = (byte) (setFlags | 1);
  }

  public final void setStreamingEnabled(boolean streamingEnabled) {
    this.streamingEnabled = streamingEnabled;
    setFlags = (byte) (setFlags | 4);
  }

  public PcsHttpConfigBuilder(byte[] unused) {
    this();
  }
}
