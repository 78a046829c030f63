package unnamed;

/** The offset of the table a Mapper wrote, as ModeFunction mode 1 reads it. */
public final class ModeResult {
    public final int value;

    public ModeResult(int value) {
        this.value = value;
    }
}
