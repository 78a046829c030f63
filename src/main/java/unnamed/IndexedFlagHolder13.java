/*
 * One static IndexedFlag built with index 13, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedFlagHolder13 {
    public static final IndexedFlag flag = new IndexedFlag(13);
}
