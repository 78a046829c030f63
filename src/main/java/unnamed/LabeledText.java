package unnamed;

/** Two texts and a nested value; read by TypedParcelCreator(12). */
public final class LabeledText {
    public final String first;
    public final String second;
    public final TextValue value;

    public LabeledText(String first, String second, TextValue value) {
        this.first = first;
        this.second = second;
        this.value = value;
    }
}
