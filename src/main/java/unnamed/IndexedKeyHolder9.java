/*
 * One static IndexedKey built with index 9, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedKeyHolder9 {
    public static final IndexedKey key = new IndexedKey(9);
}
