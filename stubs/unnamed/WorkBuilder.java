// Stand-in for the bundled work scheduler.
package unnamed;

/** The one-time request builder under the name the preload receiver uses. */
public final class WorkBuilder extends OneTimeWorkRequestBuilder {
    public WorkBuilder(Class workerClass) {
        super(workerClass);
    }
}
