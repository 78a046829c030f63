package unnamed;

/**
 * A link of {@link WorkerPool}'s stacks and queue: value holds the next link, a sentinel or a
 * submitted task, and index a worker's index or a count.
 */
public final class PoolNode {
    public Object value;
    public int index;

    public PoolNode(Object value, int index) {
        this.value = value;
        this.index = index;
    }
}
