/*
 * One static IndexedFlag built with index 0, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedFlagHolder0 {
    public static final IndexedFlag flag = new IndexedFlag(0);
}
