/*
 * Holds one static IndexedLambda, built with index 6 when the class first loads.
 */
package unnamed;

public final class ExecutorHolder {
  public static final IndexedLambda threadPool = new IndexedLambda(6);
}
