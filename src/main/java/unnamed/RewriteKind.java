package unnamed;

/** The rewrite kind of a safety stage. Each value is its number plus one; 0 stands for no value. */
public final class RewriteKind {
    public static final int DEFAULT_VALUE = 1;

    private RewriteKind() {
    }

    public static int forNumber(int number) {
        return number >= 0 ? number + 1 : 0;
    }
}
