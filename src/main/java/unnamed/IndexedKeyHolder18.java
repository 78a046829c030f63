/*
 * One static IndexedKey built with index 18, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedKeyHolder18 {
    public static final IndexedKey key = new IndexedKey(18);
}
