/*
 * One static IndexedFlag built with index 5, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedFlagHolder5 {
    public static final IndexedFlag flag = new IndexedFlag(5);
}
