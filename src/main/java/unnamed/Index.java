/*
 * Index holds an int count, a String key that starts empty and a presenceBits int. A default
 * instance is registered when the class loads, and a hands out that instance, a new Index, an
 * AllowlistConfigBuilder, an eue over a three-entry array, or a cached PARSER.
 */
package unnamed;

public final class Index extends esp implements etu {
  public static final Index DEFAULT_INSTANCE;
  private static volatile eua PARSER;
  public int count;
  public String key = "";
  public int presenceBits;

  static {
    Index index = new Index();
    DEFAULT_INSTANCE = index;
    esp.x(Index.class, index);
  }

  private Index() {
  }

  // Answers the message runtime's requests by operation code.
  @Override
  public final Object a(int operation, Object arg) {
    // Codes are one-based, so operation 1 returns the byte 1, operation 4 a new Index and
    // operation 7 the parser.
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[]{"", "", ""};
        return new eue(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new Index();
      case 4:
        return new AllowlistConfigBuilder((int[])null, (byte[])null, (byte[])null, (byte[])null, (byte[])null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        eua parser = PARSER;
        if (parser == null) {
          synchronized(Index.class) {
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
        throw null;
    }
  }
}
