// Stand-in for the bundled work scheduler.
package unnamed;

/** The default existing-work policy under the name the feature manager uses. */
public final class WorkConstants {
    public static final int DEFAULT_POLICY = WorkPolicies.DEFAULT_POLICY;

    private WorkConstants() {
    }
}
