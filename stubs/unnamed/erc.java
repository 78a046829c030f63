// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** The protobuf library's message that carries another message's bytes in c. */
public final class erc extends esp implements etu {
  public static final erc a;
  private static volatile eua PARSER;
  public erq c = erq.b;

  static {
    erc message = new erc();
    a = message;
    esp.x(erc.class, message);
  }

  private erc() {
  }

  @Override
  public final Object a(int operation, Object arg) {
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new eue(a, "", null);
      case 3:
        return new erc();
      case 4:
        return new AllowlistConfigBuilder();
      case 5:
        return a;
      case 6:
        eua parser = PARSER;
        if (parser == null) {
          synchronized (erc.class) {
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
