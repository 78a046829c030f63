/*
 * One static IndexedKey built with index 13, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedKeyHolder13 {
    public static final IndexedKey key = new IndexedKey(13);
}
