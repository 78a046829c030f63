// Stand-in for the bundled work scheduler.
package unnamed;

/** The one-time request builder under the name the shutdown scheduling uses. */
public final class OneTimeRequestBuilder extends OneTimeWorkRequestBuilder {
    public OneTimeRequestBuilder(Class workerClass) {
        super(workerClass);
    }
}
