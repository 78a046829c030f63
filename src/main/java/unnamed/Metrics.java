/*
 * Metrics holds a bit field, an esx flags field and a float timer value. Class loading registers
 * its default instance, and a serves the runtime that instance, a new Metrics, an
 * AllowlistConfigBuilder, an eue over a three-entry array, or the shared PARSER.
 */
package unnamed;

public final class Metrics extends esp implements etu {
  public static final Metrics DEFAULT_INSTANCE;
  private static volatile eua PARSER;
  public int bitField0;
  /**
   * flags starts as the shared eud.a object in every instance, not null.
   */
  public esx flags = eud.a;
  public float autoCloseTimerInSeconds;

  static {
    Metrics metrics = new Metrics();
    DEFAULT_INSTANCE = metrics;
    esp.x(Metrics.class, metrics);
  }

  /**
   * The constructor is private, so instances come only from the static block and from operation 4.
   */
  private Metrics() {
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
        return new Metrics();
      case 4:
        return new AllowlistConfigBuilder((byte[][][])null, (byte[])null, (byte[])null, (byte[])null, (byte[])null, (byte[])null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        eua parser = PARSER;
        if (parser == null) {
          synchronized(Metrics.class) {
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
