/*
 * Toggle holds a boolean that starts true and a bit field. Unlike the message types that extend
 * esp, it extends esn, and it keeps in memoizedInitialized the last flag the runtime set, which
 * operation 1 reports back.
 */
package unnamed;

public final class Toggle extends esn implements etu {
  public static final Toggle DEFAULT_INSTANCE;
  private static volatile eua PARSER;
  public boolean toggle = true;
  public int bitField0_;
  /**
   * This stays 2 until a default-case call stores 0 or 1.
   */
  private byte memoizedInitialized = 2;

  static {
    Toggle toggle = new Toggle();
    DEFAULT_INSTANCE = toggle;
    esp.x(Toggle.class, toggle);
  }

  private Toggle() {
  }

  // Answers the message runtime's requests by operation code.
  @Override
  public final Object a(int operation, Object arg) {
    switch (operation - 1) {
      case 0:
        return this.memoizedInitialized;
      case 2:
        Object[] objects = new Object[]{"", ""};
        return new eue(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new Toggle();
      case 4:
        return new ByteStringHolder((byte[])null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        eua parser = PARSER;
        if (parser == null) {
          synchronized(Toggle.class) {
            parser = PARSER;
            if (parser == null) {
              eua defaultParser = new esl(DEFAULT_INSTANCE);
              PARSER = defaultParser;
              parser = defaultParser;
            }
          }
        }

        return parser;
      default:
        // Operation 2 and any other unlisted code land here. For example, a(2, null) stores 0,
        // a(2, x) with x non-null stores 1, and a later a(1, ...) returns that byte.
        this.memoizedInitialized = (byte)(arg == null ? 0 : 1);
        return null;
    }
  }
}
