/*
 * Interval holds a long epoch and an int sequence. Its static block creates and registers the
 * default instance, and a returns that instance, a new Interval, an AllowlistConfigBuilder, an eue
 * over a two-entry array, or the PARSER it creates once.
 */
package unnamed;

public final class Interval extends esp implements etu {
  public static final Interval DEFAULT_INSTANCE;
  private static volatile eua PARSER;
  public long epoch;
  public int sequence;

  static {
    Interval interval = new Interval();
    DEFAULT_INSTANCE = interval;
    esp.x(Interval.class, interval);
  }

  private Interval() {
  }

  // Answers the message runtime's requests by operation code.
  @Override
  public final Object a(int operation, Object arg) {
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[]{"", ""};
        return new eue(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new Interval();
      case 4:
        return new AllowlistConfigBuilder((short[])null, (char[])null, (byte[])null, (byte[])null, (byte[])null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        eua parser = PARSER;
        if (parser == null) {
          synchronized(Interval.class) {
            parser = PARSER;
            if (parser == null) {
              // The parser is built only by the first operation 7 call that still finds PARSER
              // null under the lock; later calls return that same object.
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
