package unnamed;

/** One usage event of a client: its state, time, trigger, failure, category and access. */
public final class UsageInfo {
    public int state;
    public long timestamp;
    public int trigger;
    public FailureInfo failure;
    public int category;
    // Bit 4 marks accessInfo as set; see ClientUtils.getAccessLevel.
    public int bitField;
    public AccessInfo accessInfo;
}
