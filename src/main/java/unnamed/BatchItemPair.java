package unnamed;

/** A group's finished download batch with its item record. */
public final class BatchItemPair {
    public final BatchRecord batch;
    public final ItemRecord item;

    public BatchItemPair(BatchRecord batch, ItemRecord item) {
        this.batch = batch;
        this.item = item;
    }
}
