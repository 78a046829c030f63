/*
 * Message type with one optional count field, whose presence is tracked by bit 0 of bitField0.
 * dynamicMethod answers numbered requests from the generated-message runtime: the default
 * instance, new instances, builders, message info and a lazily created shared parser. The static
 * block registers the default instance.
 */
package unnamed;

/** Count event message logged through the event client. */
public final class ReportMessage extends GeneratedMessage implements MessageContract {
  private static volatile MessageParser PARSER;
  public static final ReportMessage DEFAULT_INSTANCE = new ReportMessage();
  public int bitField0;
  public int count;

  private ReportMessage() {
  }

  @Override
  public final Object dynamicMethod(int method, Object arg) {
    // Cases are selected by method minus 1. Method 1 returns 1, 3 the message info, 4 a new
    // instance, 5 a builder, 6 the default and 7 the parser; 2 or any other value throws
    // NullPointerException.
    switch (method - 1) {
      case 0:
        {
          return (byte) 1;
        }
      case 2:
        {
          Object[] objects = new Object[] {"", "", EnumVerifiers.COUNT_TYPE_VERIFIER};
          return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
      case 3:
        {
          return new ReportMessage();
        }
      case 4:
        {
          return new MessageBuilder((int[][]) null, (byte[]) null, (char[]) null, (byte[]) null);
        }
      case 5:
        {
          return DEFAULT_INSTANCE;
        }
      case 6:
        {
          // PARSER is volatile, and the second read under the class lock keeps two threads from
          // each publishing their own parser.
          MessageParser parser = PARSER;
          if (parser == null) {
            synchronized (ReportMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      default:
        throw new NullPointerException();
    }
  }

  static {
    GeneratedMessage.registerDefaultInstance(ReportMessage.class, DEFAULT_INSTANCE);
  }
}
