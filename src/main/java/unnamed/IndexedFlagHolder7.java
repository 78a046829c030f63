/*
 * One static IndexedFlag built with index 7, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedFlagHolder7 {
    public static final IndexedFlag flag = new IndexedFlag(7);
}
