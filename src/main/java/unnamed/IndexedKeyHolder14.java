/*
 * One static IndexedKey built with index 14, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedKeyHolder14 {
    public static final IndexedKey key = new IndexedKey(14);
}
