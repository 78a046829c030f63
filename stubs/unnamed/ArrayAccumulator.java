// Stand-in for the bundled immutable collections.
package unnamed;

/** Another name of {@link ListAccumulator}: a list builder backed by an array. */
public final class ArrayAccumulator extends ListAccumulator {
}
