/*
 * Reports a switch-time event to the feature manager's notifier and returns a copy with its
 * timestamp and count cleared. The event's timestamp and count, plus the registry clock's current
 * epoch milliseconds, go to record together with this instance's kind, interval and threshold. The
 * copy is built through a builder merged from the input.
 */
package unnamed;

public final class RequestStatsResetter implements Transform {
  public final AiCoreFeatureManager manager;
  public final int kind;
  public final int interval;
  public final int threshold;

  public RequestStatsResetter(AiCoreFeatureManager manager, int kind, int interval, int threshold) {
    this.manager = manager;
    this.kind = kind;
    this.interval = interval;
    this.threshold = threshold;
  }

  @Override
  public final Object apply(Object input) {
    SwitchTimeEvent in = (SwitchTimeEvent) input;
    long timestamp = in.timestamp;
    AiCoreFeatureManager m = manager;
    long now = m.featureRegistry.now().toEpochMilli();
    int count = in.count;
    long intervalValue = interval;
    m.notifier.record(timestamp, now, count, false, kind, intervalValue, threshold, false, false);
    GeneratedBuilder merged = (GeneratedBuilder) in.newBuilderForType(5, null);
    merged.mergeFrom(in);
    AllowlistConfigBuilder outer = (AllowlistConfigBuilder) merged;
    // The builder's message must be writable before each field write; ensureMutable is called only
    // when it is not.
    if (!outer.message.isMutable()) {
      outer.ensureMutable();
    }
    // Clear the timestamp and its presence bit
    SwitchTimeEvent e = (SwitchTimeEvent) outer.message;
    // Clearing bit 1 marks the timestamp as unset as well as zeroing it; bit 2 does the same for
    // count below.
    e.bitField &= ~1;
    e.timestamp = 0L;
    if (!outer.message.isMutable()) {
      outer.ensureMutable();
    }
    // Clear the count and its presence bit
    SwitchTimeEvent e2 = (SwitchTimeEvent) outer.message;
    e2.bitField &= ~2;
    e2.count = 0;
    return (SwitchTimeEvent) outer.buildPartial();
  }
}
