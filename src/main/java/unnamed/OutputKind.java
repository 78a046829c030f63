package unnamed;

/** The output a speech capture is asked for. Each value is its number plus one. */
public final class OutputKind {
    public static final int SELECTED_KIND = 1;

    private OutputKind() {
    }
}
