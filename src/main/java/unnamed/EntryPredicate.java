package unnamed;

/** Picks the entries of a stored list that an update replaces. */
public interface EntryPredicate {
    boolean test(Object entry);
}
