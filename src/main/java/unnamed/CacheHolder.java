/*
 * Holds one shared SizeLimitedCache, built with the argument 16 when the class loads.
 */
package unnamed;

public final class CacheHolder {
    public static final SizeLimitedCache CACHE = new SizeLimitedCache(16);
}
