/*
 * One static IndexedFlag built with index 3, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedFlagHolder3 {
    public static final IndexedFlag flag = new IndexedFlag(3);
}
