/*
 * One static IndexedFlag built with index 20, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedFlagHolder20 {
    public static final IndexedFlag flag = new IndexedFlag(20);
}
