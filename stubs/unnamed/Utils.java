// Stand-in for the bundled base utilities.
package unnamed;

import java.util.Iterator;
import java.util.List;

/** {@link Checks} with text helpers for schema descriptions. */
public final class Utils extends Checks {
    private Utils() {
    }

    public static void requireArgumentFlag(boolean condition, Object message) {
        checkArgument(condition, message);
    }

    public static void requireArgumentFormat(boolean condition, String template, Object... args) {
        checkArgument(condition, template, args);
    }

    /**
     * Joins the items' strings with separator between them. Bit 1 of defaults leaves out the
     * prefix, bit 2 the postfix, bit 3 the limit, bit 4 the truncation text; bit 0 uses ", " as
     * separator. Past a non-negative limit the rest is replaced by truncated.
     */
    public static String join(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            int limit, CharSequence truncated, Object unusedTransform, int defaults) {
        if ((defaults & 1) != 0) {
            separator = ", ";
        }
        if ((defaults & 2) != 0) {
            prefix = "";
        }
        if ((defaults & 4) != 0) {
            postfix = "";
        }
        if ((defaults & 8) != 0) {
            limit = -1;
        }
        if ((defaults & 16) != 0) {
            truncated = "...";
        }
        StringBuilder builder = new StringBuilder(prefix);
        int count = 0;
        for (Object item : items) {
            if (++count > 1) {
                builder.append(separator);
            }
            if (limit >= 0 && count > limit) {
                builder.append(truncated);
                break;
            }
            builder.append(item);
        }
        return builder.append(postfix).toString();
    }

    /** Indents every line by four spaces; a blank line becomes at least the indent. */
    public static String render(String text) {
        StringBuilder builder = new StringBuilder();
        String[] lines = text.split("\r\n|\n|\r", -1);
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            if (i > 0) {
                builder.append('\n');
            }
            if (line.isBlank()) {
                builder.append(line.length() < 4 ? "    " : line);
            } else {
                builder.append("    ").append(line);
            }
        }
        return builder.toString();
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence unwrapInner(CharSequence text) {
        return text.toString().strip();
    }

    public static Object getLast(Iterable items) {
        if (items instanceof List) {
            List list = (List) items;
            if (list.isEmpty()) {
                throw new java.util.NoSuchElementException();
            }
            return list.get(list.size() - 1);
        }
        Iterator iterator = items.iterator();
        Object last = iterator.next();
        while (iterator.hasNext()) {
            last = iterator.next();
        }
        return last;
    }
}
