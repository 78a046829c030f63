/*
 * Holds one shared IndexedFunction built with 9, created at class initialization.
 */
package unnamed;

public final class CacheHolder9 {
  public static final IndexedFunction CACHE = new IndexedFunction(9);
}
