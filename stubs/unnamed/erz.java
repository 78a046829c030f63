// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** A coded output over a whole array, which must be filled exactly; see CodedOutput. */
public final class erz extends CodedOutput {
    private erz(byte[] buffer) {
        super(buffer, 0, buffer.length);
    }

    public static erz af(byte[] buffer) {
        return new erz(buffer);
    }

    /** Fails unless the array was filled. */
    public final void ag() {
        if (spaceLeft() != 0) {
            throw new IllegalStateException("Did not write as much data as expected.");
        }
    }
}
