package unnamed;

import java.util.Comparator;

/**
 * Orders the items of two list results before SharedFileMigrator compares them, so that lists
 * holding the same items in another order match. Equal items have equal hash codes, which is all
 * the comparison needs.
 */
public final class SelectFunction implements Comparator {
    private final int kind;

    public SelectFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(first.hashCode(), second.hashCode());
    }
}
