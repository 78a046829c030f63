// Stand-in for the bundled immutable collections.
package unnamed;

/** A list builder; {@link dlu} holds its short-named methods. */
public class ListAccumulator extends dlu {
    public ListAccumulator() {
    }

    public ListAccumulator(int capacity) {
        super(capacity);
    }
}
