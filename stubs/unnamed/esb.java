// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** A time message of the protobuf library that schedules hold; nothing reads its content. */
public final class esb extends esp implements etu {
  public static final esb a;
  private static volatile eua PARSER;

  static {
    esb message = new esb();
    a = message;
    esp.x(esb.class, message);
  }

  private esb() {
  }

  @Override
  public final Object a(int operation, Object arg) {
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new eue(a, "", null);
      case 3:
        return new esb();
      case 4:
        return new AllowlistConfigBuilder();
      case 5:
        return a;
      case 6:
        eua parser = PARSER;
        if (parser == null) {
          synchronized (esb.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new esl(a);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw null;
    }
  }
}
