/*
 * One static IndexedKey built with index 19, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedKeyHolder19 {
    public static final IndexedKey key = new IndexedKey(19);
}
