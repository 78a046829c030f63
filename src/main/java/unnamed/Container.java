/*
 * Container holds an int kind and an untyped value. Class loading creates and registers one
 * default instance, and a answers runtime requests with that instance, a new Container, an
 * AllowlistConfigBuilder, an eue over a seven-entry array, or one PARSER object made on first
 * request.
 */
package unnamed;

public final class Container extends esp implements etu {
  public static final Container DEFAULT_INSTANCE;
  private static volatile eua PARSER;
  public int kind = 0;
  public Object value;

  static {
    Container container = new Container();
    DEFAULT_INSTANCE = container;
    esp.x(Container.class, container);
  }

  private Container() {
  }

  // Answers the message runtime's requests by operation code.
  @Override
  public final Object a(int operation, Object arg) {
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // After two strings, the array names five message classes, Frame through EmptyMessage,
        // which eue receives along with the default instance.
        Object[] objects = new Object[]{"", "", Frame.class, Envelope.class, Marker.class, VariantMessage.class, EmptyMessage.class};
        return new eue(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new Container();
      case 4:
        return new AllowlistConfigBuilder((float[][][])null, (byte[])null, (byte[])null, (byte[])null, (byte[])null, (byte[])null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        eua parser = PARSER;
        // This first check skips the lock once PARSER is set; the second read under the lock stops
        // two threads from each building a parser.
        if (parser == null) {
          synchronized(Container.class) {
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
