/*
 * Holds one shared bdb instance, created with the argument 19.
 */
package unnamed;

/** Shared constants. */
public final class ExecutorConstants {
  public static final bdb defaultPriority = new bdb(19);
}
