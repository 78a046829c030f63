package unnamed;

/** Tells whether the user has opted out of the GenAI features. */
public interface OptOutChecker {
    boolean isOptedOut();
}
