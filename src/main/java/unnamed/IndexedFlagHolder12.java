/*
 * One static IndexedFlag built with index 12, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedFlagHolder12 {
    public static final IndexedFlag flag = new IndexedFlag(12);
}
