package unnamed;

/** One usage event of a client: its state, time, trigger, failure and category. */
public final class UsageInfo {
    public int state;
    public long timestamp;
    public int trigger;
    public FailureInfo failure;
    public int category;
}
