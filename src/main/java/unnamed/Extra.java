package unnamed;

/** A candidate text with its kind and score; value is the score, boxed for sorting. */
public class Extra {
    public final String text;
    public final int kind;
    public final float score;
    public final Float value;

    public Extra(String text, int kind, float score) {
        this.text = text;
        this.kind = kind;
        this.score = score;
        this.value = score;
    }
}
