package unnamed;

/** The log tag of the safety download status. */
public final class SafetyConstants {
    public static final String NAME = "SafetyHandlerProvider";

    private SafetyConstants() {
    }
}
