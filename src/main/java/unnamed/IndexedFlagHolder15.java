/*
 * One static IndexedFlag built with index 15, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedFlagHolder15 {
    public static final IndexedFlag flag = new IndexedFlag(15);
}
