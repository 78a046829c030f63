// Stand-in for the bundled work scheduler.
package unnamed;

/** The request builder under the name the data-update shutdown uses; d sets the constraints. */
public abstract class agm extends WorkRequestBuilder {
    protected agm(Class workerClass) {
        super(workerClass);
    }

    public final agm d(ConstraintsBuilder.Constraints constraints) {
        setConstraints(constraints);
        return this;
    }
}
