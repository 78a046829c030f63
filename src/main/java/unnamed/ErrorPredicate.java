package unnamed;

/** Decides from a failure (or a value) whether to retry. */
public interface ErrorPredicate {
    boolean test(Object value);
}
