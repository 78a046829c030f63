/*
 * One static IndexedKey built with index 16, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedKeyHolder16 {
    public static final IndexedKey key = new IndexedKey(16);
}
