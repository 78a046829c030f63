/*
 * Exposes one shared IndexedHandler, created with argument 11, as TAG.
 */
package unnamed;

public final class QuotaErrorCodes {
    public static final IndexedHandler TAG = new IndexedHandler(11);
}
