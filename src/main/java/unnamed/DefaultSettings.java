/*
 * Holds one shared IntConstant default instance built with value 15.
 */
package unnamed;

public final class DefaultSettings {
  public static final IntConstant DEFAULT_INSTANCE = new IntConstant(15);
}
