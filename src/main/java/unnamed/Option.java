package unnamed;

/** An {@link Extra} option, or a named option with the source it came from. */
public final class Option extends Extra {
    public final Object source;

    public Option(String text, Object source) {
        super(text, 0, 0);
        this.source = source;
    }

    public Option(String text, int kind, float score) {
        super(text, kind, score);
        this.source = null;
    }
}
