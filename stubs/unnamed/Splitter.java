// Stand-in for the bundled base utilities.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits text at each occurrence of a separator, optionally trimming the parts and leaving out
 * empty ones. StringSplitter and TextSplitter extend it in one line; TextSplitter is the class
 * that is made, so a splitter fits all three names.
 */
public abstract class Splitter {
    private final String separator;
    private final boolean trim;
    private final boolean omitEmpty;

    Splitter(String separator, boolean trim, boolean omitEmpty) {
        if (separator.isEmpty()) {
            throw new IllegalArgumentException("The separator may not be the empty string.");
        }
        this.separator = separator;
        this.trim = trim;
        this.omitEmpty = omitEmpty;
    }

    public static TextSplitter on(String separator) {
        return new TextSplitter(separator, false, false);
    }

    public static TextSplitter on(char separator) {
        return on(String.valueOf(separator));
    }

    public static TextSplitter onChar(char separator) {
        return on(separator);
    }

    public final TextSplitter trimResults() {
        return new TextSplitter(separator, true, omitEmpty);
    }

    public final TextSplitter d() {
        return trimResults();
    }

    public final TextSplitter omitEmptyStrings() {
        return new TextSplitter(separator, trim, true);
    }

    public final TextSplitter a() {
        return omitEmptyStrings();
    }

    public final List<String> splitToList(CharSequence text) {
        List<String> parts = new ArrayList<>();
        String input = text.toString();
        int start = 0;
        while (true) {
            int end = input.indexOf(separator, start);
            String part = input.substring(start, end == -1 ? input.length() : end);
            if (trim) {
                part = part.strip();
            }
            if (!omitEmpty || !part.isEmpty()) {
                parts.add(part);
            }
            if (end == -1) {
                return java.util.Collections.unmodifiableList(parts);
            }
            start = end + separator.length();
        }
    }

    public final Iterable<String> split(CharSequence text) {
        return splitToList(text);
    }
}
