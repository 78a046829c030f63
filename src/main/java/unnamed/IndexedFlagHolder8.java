/*
 * One static IndexedFlag built with index 8, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedFlagHolder8 {
    public static final IndexedFlag flag = new IndexedFlag(8);
}
