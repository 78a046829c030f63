/*
 * Holds one static IndexedLambda, built with index 7 when the class first loads.
 */
package unnamed;

public final class SingleThreadHolder {
  public static final IndexedLambda singleThreadPool = new IndexedLambda(7);
}
