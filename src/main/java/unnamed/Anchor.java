/*
 * Anchor has no fields of its own. The class builds one shared default instance when it loads and
 * registers it, and a answers the message runtime with that instance, a new Anchor, an
 * AllowlistConfigBuilder, an eue with no array, or one PARSER object made on first request.
 */
package unnamed;

public final class Anchor extends esp implements etu {
  public static final Anchor DEFAULT_INSTANCE;
  private static volatile eua PARSER;

  static {
    Anchor anchor = new Anchor();
    DEFAULT_INSTANCE = anchor;
    esp.x(Anchor.class, anchor);
  }

  private Anchor() {
  }

  // Answers the message runtime's requests by operation code.
  @Override
  public final Object a(int operation, Object arg) {
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // A null array goes to eue here, where the other types pass an array; Anchor declares no
        // fields.
        return new eue(DEFAULT_INSTANCE, "", null);
      case 3:
        return new Anchor();
      case 4:
        return new AllowlistConfigBuilder((int[])null, (char[])null, (byte[])null, (byte[])null, (byte[])null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        eua parser = PARSER;
        if (parser == null) {
          synchronized(Anchor.class) {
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
        // Operation 2 lands here, since case 1 is absent, and so does any code outside 1 to 7;
        // throw null raises a NullPointerException.
        throw null;
    }
  }
}
