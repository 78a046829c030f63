/*
 * Exposes one shared IndexedHandler, created with argument 12, as TAG.
 */
package unnamed;

public final class QuotaLogTags {
    public static final IndexedHandler TAG = new IndexedHandler(12);
}
