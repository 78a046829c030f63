/*
 * One static IndexedKey built with index 3, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedKeyHolder3 {
    public static final IndexedKey key = new IndexedKey(3);
}
