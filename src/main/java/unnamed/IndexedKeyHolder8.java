/*
 * One static IndexedKey built with index 8, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedKeyHolder8 {
    public static final IndexedKey key = new IndexedKey(8);
}
