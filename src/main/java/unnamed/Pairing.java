/*
 * Pairing joins an Anchor message, an int id and an IntStringMessage. Class loading creates and
 * registers its default instance, and a returns that instance, a new Pairing, an
 * AllowlistConfigBuilder, an eue over a three-entry array, or a PARSER created once.
 */
package unnamed;

public final class Pairing extends esp implements etu {
  public static final Pairing DEFAULT_INSTANCE;
  private static volatile eua PARSER;
  public Anchor first;
  public int id;
  public IntStringMessage second;

  static {
    Pairing pairing = new Pairing();
    DEFAULT_INSTANCE = pairing;
    esp.x(Pairing.class, pairing);
  }

  private Pairing() {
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
        return new Pairing();
      case 4:
        return new AllowlistConfigBuilder((boolean[][][])null, (byte[])null, (byte[])null, (byte[])null, (byte[])null, (byte[])null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        eua parser = PARSER;
        if (parser == null) {
          synchronized(Pairing.class) {
            parser = PARSER;
            if (parser == null) {
              // The parser is built from DEFAULT_INSTANCE and stored in PARSER before the lock is
              // released, so later callers read it without locking.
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
