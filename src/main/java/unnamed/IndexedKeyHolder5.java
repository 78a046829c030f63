/*
 * One static IndexedKey built with index 5, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedKeyHolder5 {
    public static final IndexedKey key = new IndexedKey(5);
}
