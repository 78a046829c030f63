package unnamed;

/** What a status update of the stored groups is asked to do. */
public final class GroupOptions {
    public final boolean enabledFlag;

    public GroupOptions(boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
    }
}
