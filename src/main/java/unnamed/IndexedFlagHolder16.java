/*
 * One static IndexedFlag built with index 16, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedFlagHolder16 {
    public static final IndexedFlag flag = new IndexedFlag(16);
}
