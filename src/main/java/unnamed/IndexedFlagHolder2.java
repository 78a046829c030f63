/*
 * One static IndexedFlag built with index 2, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedFlagHolder2 {
    public static final IndexedFlag flag = new IndexedFlag(2);
}
