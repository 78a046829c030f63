/*
 * Dimensions holds three int fields, with depth private and height and width public. A default
 * instance is created and registered when the class loads, and a returns that instance, a new
 * Dimensions, an AllowlistConfigBuilder, an eue over a three-entry array, or the cached PARSER.
 */
package unnamed;

public final class Dimensions extends esp implements etu {
  public static final Dimensions DEFAULT_INSTANCE;
  private static volatile eua PARSER;
  private int depth;
  public int height;
  public int width;

  static {
    Dimensions dimensions = new Dimensions();
    DEFAULT_INSTANCE = dimensions;
    esp.x(Dimensions.class, dimensions);
  }

  private Dimensions() {
  }

  // Answers the message runtime's requests by operation code.
  @Override
  public final Object a(int operation, Object arg) {
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[]{"", "", ""};
        return new eue(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new Dimensions();
      case 4:
        return new AllowlistConfigBuilder((byte[])null, (char[])null, (byte[])null, (byte[])null, (byte[])null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The parser is read once from the volatile field, so after the first creation no later
        // call takes the lock.
        eua parser = PARSER;
        if (parser == null) {
          synchronized(Dimensions.class) {
            // The parser is read again under the lock because another thread may have set it
            // between the first check and here.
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
