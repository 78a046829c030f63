package unnamed;

/** Maps a step's value, chosen by kind: 7 builds the list that the accumulating steps filled. */
public final class ValueStep implements Transform {
    private final int kind;

    public ValueStep(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 7:
                return ((ListAccumulator) input).build();
            default:
                // No caller reveals what the other kinds do.
                throw new UnsupportedOperationException("kind " + this.kind);
        }
    }
}
