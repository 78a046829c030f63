package unnamed;

/** A fixed int setting. */
public final class IntConstant {
    public final int value;

    public IntConstant(int value) {
        this.value = value;
    }
}
