// Stand-in for the bundled base utilities.
package unnamed;

/** Static string helpers. */
public final class TextUtil {
    private TextUtil() {
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }
}
