package unnamed;

/** A text with a number; read by TypedParcelCreator(5). */
public final class TextEntry {
    public final String text;
    public final int value;

    public TextEntry(String text, int value) {
        this.text = text;
        this.value = value;
    }
}
