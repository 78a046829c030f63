// Stand-in for the bundled binder base and parcel format.
package unnamed;

/** The stub base under the name part of the stubs use. */
public abstract class AbstractStub extends RemoteStub {
    protected AbstractStub(String descriptor) {
        super(descriptor);
    }
}
