package unnamed;

import java.util.regex.Pattern;

/** The allowed form of a persistent state module or file name. */
public final class PatternHolder {
    public static final Pattern PATTERN = Pattern.compile("[a-zA-Z0-9_.]+");

    private PatternHolder() {
    }
}
