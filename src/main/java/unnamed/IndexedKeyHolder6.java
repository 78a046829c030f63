/*
 * One static IndexedKey built with index 6, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedKeyHolder6 {
    public static final IndexedKey key = new IndexedKey(6);
}
