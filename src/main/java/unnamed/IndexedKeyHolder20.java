/*
 * One static IndexedKey built with index 20, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedKeyHolder20 {
    public static final IndexedKey key = new IndexedKey(20);
}
