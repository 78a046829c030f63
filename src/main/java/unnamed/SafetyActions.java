/*
 * Names the three safety action ints; actionName turns a value into its name.
 */
package unnamed;

/** The actions a safety check decides on. */
public final class SafetyActions {
    public static final int UNSPECIFIED = 0;
    public static final int ALLOWED = 1;
    public static final int BLOCKED = 2;

    private SafetyActions() {
    }

    public static String actionName(int action) {
        switch (action) {
            case UNSPECIFIED:
                return "UNSPECIFIED";
            case ALLOWED:
                return "ALLOWED";
            case BLOCKED:
                return "BLOCKED";
            default:
                // Values outside the three get their decimal text, so 7 gives "7".
                return String.valueOf(action);
        }
    }
}
