/*
 * Grid holds three int fields: columns, layers and rows. The class registers one default instance
 * at load time, and a returns that instance, a new Grid, an AllowlistConfigBuilder, an eue over a
 * three-entry array, or a single shared PARSER.
 */
package unnamed;

public final class Grid extends esp implements etu {
  public static final Grid DEFAULT_INSTANCE;
  private static volatile eua PARSER;
  public int columns;
  public int layers;
  public int rows;

  static {
    Grid grid = new Grid();
    DEFAULT_INSTANCE = grid;
    esp.x(Grid.class, grid);
  }

  private Grid() {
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
        return new Grid();
      case 4:
        // The null boolean array only chooses which AllowlistConfigBuilder constructor runs; every
        // argument passed is null.
        return new AllowlistConfigBuilder((boolean[])null, (byte[])null, (byte[])null, (byte[])null, (byte[])null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        eua parser = PARSER;
        if (parser == null) {
          synchronized(Grid.class) {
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
