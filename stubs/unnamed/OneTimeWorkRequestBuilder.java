// Stand-in for the bundled work scheduler.
package unnamed;

/** Builds a OneTimeWorkRequest. */
public class OneTimeWorkRequestBuilder extends WorkRequestBuilder {
    public OneTimeWorkRequestBuilder(Class workerClass) {
        super(workerClass);
    }
}
