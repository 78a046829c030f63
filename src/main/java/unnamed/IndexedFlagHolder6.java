/*
 * One static IndexedFlag built with index 6, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedFlagHolder6 {
    public static final IndexedFlag flag = new IndexedFlag(6);
}
