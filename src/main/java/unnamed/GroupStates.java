package unnamed;

/** The state a group is left in when a check of its files fails. */
public final class GroupStates {
    public static final int VERIFICATION_FAILED = 1;

    private GroupStates() {
    }
}
