/*
 * One static IndexedFlag built with index 4, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedFlagHolder4 {
    public static final IndexedFlag flag = new IndexedFlag(4);
}
