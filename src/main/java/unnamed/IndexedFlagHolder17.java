/*
 * One static IndexedFlag built with index 17, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedFlagHolder17 {
    public static final IndexedFlag flag = new IndexedFlag(17);
}
