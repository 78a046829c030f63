/*
 * Marker has no fields. The class registers one default instance when it loads, and a answers the
 * runtime with that instance, a new Marker, an AllowlistConfigBuilder, an eue with a null array,
 * or one PARSER object built lazily.
 */
package unnamed;

public final class Marker extends esp implements etu {
  public static final Marker DEFAULT_INSTANCE;
  private static volatile eua PARSER;

  static {
    // The instance is stored in DEFAULT_INSTANCE before esp.x receives it, so the field is already
    // set during registration.
    Marker marker = new Marker();
    DEFAULT_INSTANCE = marker;
    esp.x(Marker.class, marker);
  }

  private Marker() {
  }

  // Answers the message runtime's requests by operation code.
  @Override
  public final Object a(int operation, Object arg) {
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new eue(DEFAULT_INSTANCE, "", null);
      case 3:
        return new Marker();
      case 4:
        return new AllowlistConfigBuilder((char[])null, (char[])null, (byte[])null, (byte[])null, (byte[])null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        eua parser = PARSER;
        if (parser == null) {
          synchronized(Marker.class) {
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
