/*
 * One static IndexedFlag built with index 9, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedFlagHolder9 {
    public static final IndexedFlag flag = new IndexedFlag(9);
}
