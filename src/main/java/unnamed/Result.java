package unnamed;

/** Common base of the value classes that compare by their fields. */
public abstract class Result {
    protected Result() {
    }

    // The arrays only pick this constructor.
    protected Result(byte[] marker, byte[] marker2) {
    }
}
