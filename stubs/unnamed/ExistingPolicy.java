// Stand-in for the bundled work scheduler.
package unnamed;

/** The existing-work policy under the name the preload receiver uses. */
public final class ExistingPolicy {
    public static final ExistingWorkPolicy REPLACE = ExistingWorkPolicy.REPLACE;

    private ExistingPolicy() {
    }
}
