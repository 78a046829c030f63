/*
 * One static IndexedFlag built with index 19, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedFlagHolder19 {
    public static final IndexedFlag flag = new IndexedFlag(19);
}
