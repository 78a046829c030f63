/*
 * Notice holds a boolean, a nested Details message, three strings that start empty and an int
 * status. A default instance is registered when the class loads, and a returns it, a new Notice,
 * an AllowlistConfigBuilder, an eue over a six-entry array, or the lazily made PARSER.
 */
package unnamed;

public final class Notice extends esp implements etu {
  public static final Notice DEFAULT_INSTANCE;
  private static volatile eua PARSER;
  public boolean enabled;
  public Details info;
  public String label = "";
  public String summary = "";
  public String title = "";
  public int status;

  static {
    // This runs once per class load, before any Notice can call a, because the static block builds
    // the only instance that exists until operation 4 is used.
    Notice notice = new Notice();
    DEFAULT_INSTANCE = notice;
    esp.x(Notice.class, notice);
  }

  private Notice() {
  }

  // Answers the message runtime's requests by operation code.
  @Override
  public final Object a(int operation, Object arg) {
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[]{"", "", "", "", "", ""};
        return new eue(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new Notice();
      case 4:
        return new AllowlistConfigBuilder((int[][][])null, (byte[])null, (byte[])null, (byte[])null, (byte[])null, (byte[])null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        eua parser = PARSER;
        if (parser == null) {
          synchronized(Notice.class) {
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
        // Operation 2 and any unlisted code end here with the NullPointerException that throw null
        // raises.
        throw null;
    }
  }
}
