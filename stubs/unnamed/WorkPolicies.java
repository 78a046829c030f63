// Stand-in for the bundled work scheduler.
package unnamed;

/** Existing-work policies in their int form (see ExistingWorkPolicy.of). */
public final class WorkPolicies {
    /** ExistingWorkPolicy.a: a request made again while one is still pending is dropped. */
    public static final int DEFAULT_POLICY = 2;

    private WorkPolicies() {
    }
}
