/*
 * One static IndexedKey built with index 17, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedKeyHolder17 {
    public static final IndexedKey key = new IndexedKey(17);
}
