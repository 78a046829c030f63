/*
 * One static IndexedKey built with index 11, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedKeyHolder11 {
    public static final IndexedKey key = new IndexedKey(11);
}
