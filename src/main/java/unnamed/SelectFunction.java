package unnamed;

import java.util.Comparator;

/**
 * Orders the items of two list results before SharedFileMigrator compares them, so that lists
 * holding the same items in another order match. Items are ordered by hash code, and unequal items
 * that share a hash code are ordered by their content.
 */
public final class SelectFunction implements Comparator {
    private final int kind;

    public SelectFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        int byHash = Integer.compare(first.hashCode(), second.hashCode());
        if (byHash != 0 || first.equals(second)) {
            return byHash;
        }
        if (first instanceof Comparable && first.getClass() == second.getClass()) {
            return ((Comparable) first).compareTo(second);
        }
        int byClass = first.getClass().getName().compareTo(second.getClass().getName());
        return byClass != 0 ? byClass : String.valueOf(first).compareTo(String.valueOf(second));
    }
}
