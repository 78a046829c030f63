/*
 * One static IndexedFlag built with index 10, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedFlagHolder10 {
    public static final IndexedFlag flag = new IndexedFlag(10);
}
