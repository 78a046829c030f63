/*
 * One static IndexedFlag built with index 14, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedFlagHolder14 {
    public static final IndexedFlag flag = new IndexedFlag(14);
}
