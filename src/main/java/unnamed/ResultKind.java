package unnamed;

/** The kind of result a speech capture gives. Each value is its number plus one. */
public final class ResultKind {
    public static final int DEFAULT_KIND = 1;

    private ResultKind() {
    }
}
