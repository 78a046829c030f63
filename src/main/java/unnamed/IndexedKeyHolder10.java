/*
 * One static IndexedKey built with index 10, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedKeyHolder10 {
    public static final IndexedKey key = new IndexedKey(10);
}
