/*
 * One static IndexedFlag built with index 18, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedFlagHolder18 {
    public static final IndexedFlag flag = new IndexedFlag(18);
}
