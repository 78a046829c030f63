/*
 * One static IndexedKey built with index 4, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedKeyHolder4 {
    public static final IndexedKey key = new IndexedKey(4);
}
