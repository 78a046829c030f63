/*
 * Value object holding streaming segmenter settings: a mode, a classify interval, a window size, a
 * first-classify override and a safe-streaming flag. equals and hashCode cover all five fields,
 * and toString prints mode 1 as ADDITIVE and any other mode as SLIDING_WINDOW. The fields are
 * public and mutable, so an instance used as a hash key must not be changed afterwards.
 */
package unnamed;

public final class StreamingSegmenterConfig {
  public int mode;
  public int classifyEveryCount;
  public int windowTokenSize;
  public int firstClassifyTokenCount;
  public boolean safeStreaming;

  public StreamingSegmenterConfig() {
  }

  public final int getMode() {
    return mode;
  }

  public final int getClassifyEveryCount() {
    return classifyEveryCount;
  }

  public final int getWindowTokenSize() {
    return windowTokenSize;
  }

  public final int getFirstClassifyTokenCount() {
    return firstClassifyTokenCount;
  }

  public final boolean isSafeStreaming() {
    return safeStreaming;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StreamingSegmenterConfig) {
      StreamingSegmenterConfig other = (StreamingSegmenterConfig) o;
      // The other instance is read through its getters, which return its fields directly.
      if (mode == other.getMode()
          && classifyEveryCount == other.getClassifyEveryCount()
          && windowTokenSize == other.getWindowTokenSize()
          && firstClassifyTokenCount == other.getFirstClassifyTokenCount()
          && safeStreaming == other.isSafeStreaming()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Fields are mixed in a fixed order with multiplier 1000003, and 1231 for true and 1237 for
    // false are the values Boolean.hashCode uses.
    int modeHash = EnumSupport.hash(mode) ^ 0xf4243;
    int safeStreamingHash = true != safeStreaming ? 1237 : 1231;
    int classifyEveryCount = this.classifyEveryCount;
    int windowTokenSize = this.windowTokenSize;
    return (firstClassifyTokenCount
                ^ ((modeHash * 1000003 ^ classifyEveryCount) * 1000003 ^ windowTokenSize) * 1000003)
            * 1000003
        ^ safeStreamingHash;
  }

  @Override
  public final String toString() {
    // Any mode other than 1, including 0, prints as SLIDING_WINDOW.
    return "StreamingTextSegmenterConfig{mode=" + (mode != 1 ? "SLIDING_WINDOW" : "ADDITIVE")
        + ", classifyAfterEachTokenCount=" + classifyEveryCount + ", windowTokenSize=" + windowTokenSize
        + ", firstClassifyTokenCountOverride=" + firstClassifyTokenCount + ", isSafeStreaming=" + safeStreaming + "}";
  }

  public StreamingSegmenterConfig(
      int mode,
      int classifyEveryCount,
      int windowTokenSize,
      int firstClassifyTokenCount,
      boolean safeStreaming) {
    // The no-argument constructor sets nothing, so all five fields are assigned here.
    this();
    this.mode = mode;
    this.classifyEveryCount = classifyEveryCount;
    this.windowTokenSize = windowTokenSize;
    this.firstClassifyTokenCount = firstClassifyTokenCount;
    this.safeStreaming = safeStreaming;
  }
}
