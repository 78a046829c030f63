// Stand-in for the bundled base utilities.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Splits text on a fixed separator; empty parts are kept. */
public final class djq {
    private final String separator;

    private djq(String separator) {
        this.separator = separator;
    }

    /** A splitter on the given non-empty separator. */
    public static djq c(String separator) {
        if (separator.isEmpty()) {
            throw new IllegalArgumentException("The separator may not be the empty string.");
        }
        return new djq(separator);
    }

    /** The parts of text, in order. */
    public List g(CharSequence text) {
        String input = text.toString();
        List parts = new ArrayList();
        int start = 0;
        int index;
        while ((index = input.indexOf(this.separator, start)) >= 0) {
            parts.add(input.substring(start, index));
            start = index + this.separator.length();
        }
        parts.add(input.substring(start));
        return Collections.unmodifiableList(parts);
    }
}
