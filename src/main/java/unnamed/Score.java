/*
 * Score holds an int level, a String name that starts empty and a double value. Class loading
 * registers its default instance, and a answers runtime requests with it, a new Score, an
 * AllowlistConfigBuilder, an eue over a three-entry array, or the lazily built PARSER.
 */
package unnamed;

public final class Score extends esp implements etu {
  public static final Score DEFAULT_INSTANCE;
  private static volatile eua PARSER;
  public int level;
  public String name = "";
  public double value;

  static {
    Score score = new Score();
    DEFAULT_INSTANCE = score;
    esp.x(Score.class, score);
  }

  private Score() {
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
        return new Score();
      case 4:
        // All seven arguments are null byte arrays; only their count and types choose the
        // AllowlistConfigBuilder constructor.
        return new AllowlistConfigBuilder((byte[])null, (byte[])null, (byte[])null, (byte[])null, (byte[])null, (byte[])null, (byte[])null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        eua parser = PARSER;
        if (parser == null) {
          synchronized(Score.class) {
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
