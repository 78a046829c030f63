/*
 * Holds one static LruCache, constructed with 8 at class load.
 */
package unnamed;

public final class DefaultBackoffPolicy {
    public static final LruCache defaultPolicy;

    static {
        defaultPolicy = new LruCache(8);
    }
}
