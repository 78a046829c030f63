package unnamed;

/** The outcome of a safety check: the name of what was checked and the action decided for it. */
public class SafetyResult {
    public final String name;
    public final int action;

    public SafetyResult(String name, int action) {
        this.name = name;
        this.action = action;
    }
}
