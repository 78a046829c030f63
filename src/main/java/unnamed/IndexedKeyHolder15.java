/*
 * One static IndexedKey built with index 15, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedKeyHolder15 {
    public static final IndexedKey key = new IndexedKey(15);
}
