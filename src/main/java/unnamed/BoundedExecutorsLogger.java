/*
 * Holds the shared "bxw" log tag used for flag parse warnings and proto errors.
 */
package unnamed;

final class BoundedExecutorsLogger {
  public static final LogTag logger = LogTag.forTag("bxw");
}
