package unnamed;

/** The kind of a speech recognizer's page record. Each value is its number plus one. */
public final class PageRecordKind {
    public static final int DEFAULT_KIND = 1;

    private PageRecordKind() {
    }
}
