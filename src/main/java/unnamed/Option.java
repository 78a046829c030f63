package unnamed;

/** A text option with its kind and score, or a named option with the source it came from. */
public final class Option {
    public final String text;
    public final int kind;
    public final int score;
    public final Object source;

    public Option(String text, Object source) {
        this.text = text;
        this.kind = 0;
        this.score = 0;
        this.source = source;
    }

    public Option(String text, int kind, int score) {
        this.text = text;
        this.kind = kind;
        this.score = score;
        this.source = null;
    }
}
