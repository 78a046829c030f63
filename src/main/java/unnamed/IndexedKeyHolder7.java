/*
 * One static IndexedKey built with index 7, created on first class use.
 */
package unnamed;

/** @noinspection ALL*/
public final class IndexedKeyHolder7 {
    public static final IndexedKey key = new IndexedKey(7);
}
