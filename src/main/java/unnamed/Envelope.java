/*
 * Envelope holds an erq data value, a nested Metrics message and a bit field. The class builds and
 * registers one default instance at load time, and a serves the runtime that instance, a new
 * Envelope, an AllowlistConfigBuilder, an eue over a three-entry array, or one PARSER object.
 */
package unnamed;

public final class Envelope extends esp implements etu {
  public static final Envelope DEFAULT_INSTANCE;
  private static volatile eua PARSER;
  public erq data;
  public Metrics metrics;
  public int bitField0;

  static {
    Envelope envelope = new Envelope();
    DEFAULT_INSTANCE = envelope;
    esp.x(Envelope.class, envelope);
  }

  private Envelope() {
    // data starts as erq.b rather than null, in the default instance and in every new Envelope
    // alike.
    erq empty = erq.b;
    this.data = empty;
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
        return new Envelope();
      case 4:
        return new AllowlistConfigBuilder((short[][][])null, (byte[])null, (byte[])null, (byte[])null, (byte[])null, (byte[])null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        eua parser = PARSER;
        if (parser == null) {
          synchronized(Envelope.class) {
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
        // Operation 2 and any code outside 1 to 7 reach this line, which throws a
        // NullPointerException.
        throw null;
    }
  }
}
