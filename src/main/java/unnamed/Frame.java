/*
 * Frame holds four int fields, an int format, a bit field and an erq payload. Class loading
 * creates and registers its default instance, and a returns that instance, a new Frame, an
 * AllowlistConfigBuilder, an eue over a seven-entry array, or the lazily made PARSER.
 */
package unnamed;

public final class Frame extends esp implements etu {
  public static final Frame DEFAULT_INSTANCE;
  private static volatile eua PARSER;
  public int bottom;
  public int bitField0_;
  public int left;
  public erq payload;
  public int right;
  public int format;

  static {
    Frame frame = new Frame();
    DEFAULT_INSTANCE = frame;
    esp.x(Frame.class, frame);
  }

  private Frame() {
    erq empty = erq.b;
    // payload begins as erq.b, so every Frame, the default one included, starts with a non-null
    // payload.
    this.payload = empty;
  }

  // Answers the message runtime's requests by operation code.
  @Override
  public final Object a(int operation, Object arg) {
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // FieldDescriptors.e, the fifth entry, is the only item in this array that is not a
        // string.
        Object[] objects = new Object[]{"", "", "", "", FieldDescriptors.e, "", ""};
        return new eue(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new Frame();
      case 4:
        return new AllowlistConfigBuilder((float[])null, (byte[])null, (byte[])null, (byte[])null, (byte[])null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        eua parser = PARSER;
        if (parser == null) {
          synchronized(Frame.class) {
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
