// Stand-in for the bundled base utilities.
package unnamed;

/** Path helpers: a() joins two path segments with one "/" between them. */
public final class dvw {
    private dvw() {
    }

    public static String a(String first, String second) {
        if (first.isEmpty()) {
            return second;
        }
        if (second.isEmpty()) {
            return first;
        }
        return first.replaceAll("/+$", "") + "/" + second.replaceAll("^/+", "");
    }
}
