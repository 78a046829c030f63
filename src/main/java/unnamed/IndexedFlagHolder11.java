/*
 * One static IndexedFlag built with index 11, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedFlagHolder11 {
    public static final IndexedFlag flag = new IndexedFlag(11);
}
