/*
 * One static IndexedKey built with index 12, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedKeyHolder12 {
    public static final IndexedKey key = new IndexedKey(12);
}
