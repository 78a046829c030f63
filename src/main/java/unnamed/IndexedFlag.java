package unnamed;

/** A flag known by its index. */
public final class IndexedFlag {
    public final int index;

    public IndexedFlag(int index) {
        this.index = index;
    }
}
