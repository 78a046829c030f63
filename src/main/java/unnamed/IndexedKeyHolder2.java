/*
 * One static IndexedKey built with index 2, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedKeyHolder2 {
    public static final IndexedKey key = new IndexedKey(2);
}
