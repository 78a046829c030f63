/*
 * Holds a text string starting as "" and an int number. dynamicMethod's numbered cases serve its
 * info, new instances, a builder, the default instance and a parser.
 */
package unnamed;

public final class TextMessage extends GeneratedMessage implements DynamicMessage {

  /* Fields */

  public String text = "";
  public int number;

  private TextMessage() {}

  /* Dynamic Method */

  @SuppressWarnings({"unchecked", "StaticInitializerReferencesSubClass"})
  @Override
  public Object dynamicMethod(int methodToInvoke, Object arg0) {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      // The info array here is just two string entries with no class references, built anew on
      // each call.
      case 2:
        return new RawMessageInfo(
            DEFAULT_INSTANCE,
            "",
            new Object[] {
              "", "",
            });
      case 3:
        return new TextMessage();
      case 4:
        // The short[][] and short[] casts on null values only select which constructor runs.
        return new DynamicMessageBuilder((short[][]) null, (short[]) null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        MessageParser defaultInstanceParser = PARSER;
        if (defaultInstanceParser == null) {
          synchronized (TextMessage.class) {
            defaultInstanceParser = PARSER;
            if (defaultInstanceParser == null) {
              defaultInstanceParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
              PARSER = defaultInstanceParser;
            }
          }
        }
        return defaultInstanceParser;
      default:
        throw new NullPointerException();
    }
  }

  private static volatile MessageParser PARSER;

  public static final TextMessage DEFAULT_INSTANCE = new TextMessage();

  static {
    // Runs once at class initialization, after DEFAULT_INSTANCE exists, and registers it under
    // TextMessage.class.
    registerDefaultInstance(TextMessage.class, DEFAULT_INSTANCE);
  }
}
