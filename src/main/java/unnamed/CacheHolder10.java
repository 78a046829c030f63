/*
 * Holds one shared IndexedFunction built with 10, created at class initialization.
 */
package unnamed;

public final class CacheHolder10 {
  public static final IndexedFunction CACHE = new IndexedFunction(10);
}
