// Stand-in for the bundled work scheduler.
package unnamed;

/** Builds a request that runs workerClass once. */
public class WorkRequestBuilder extends WorkRequestSpec {
    public WorkRequestBuilder(Class workerClass) {
        super(workerClass);
    }
}
