/*
 * One static IndexedFlag built with index 1, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedFlagHolder1 {
    public static final IndexedFlag flag = new IndexedFlag(1);
}
