package unnamed;

/**
 * The category a request kind is logged under. Each value is its number plus one; 0 stands for no
 * value.
 */
public final class RequestCategory {
    public static final int DEFAULT_CATEGORY = 1;
    public static final int FIRST_CATEGORY = 2;
    public static final int SECOND_CATEGORY = 3;

    private RequestCategory() {
    }
}
