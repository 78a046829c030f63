/*
 * Gauge holds an esx values field, a float and a private int tag. Its default instance is
 * registered when the class loads, and a answers the runtime with that instance, a new Gauge, an
 * AllowlistConfigBuilder, an eue over a four-entry array, or one PARSER object made on first
 * request.
 */
package unnamed;

public final class Gauge extends esp implements etu {
  public static final Gauge DEFAULT_INSTANCE;
  private static volatile eua PARSER;
  /**
   * Every new Gauge starts with values set to the shared eud.a object rather than null.
   */
  public esx values = eud.a;
  public float stats;
  private int tag;

  static {
    Gauge gauge = new Gauge();
    DEFAULT_INSTANCE = gauge;
    esp.x(Gauge.class, gauge);
  }

  private Gauge() {
  }

  // Answers the message runtime's requests by operation code.
  @Override
  public final Object a(int operation, Object arg) {
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // FloatStringMessage.class is the only class reference in this array.
        Object[] objects = new Object[]{"", "", "", FloatStringMessage.class};
        return new eue(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new Gauge();
      case 4:
        return new AllowlistConfigBuilder((char[][][])null, (byte[])null, (byte[])null, (byte[])null, (byte[])null, (byte[])null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        eua parser = PARSER;
        if (parser == null) {
          synchronized(Gauge.class) {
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
