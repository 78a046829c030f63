/*
 * Holds a ratio, a nested OptionsMessage, an enabled flag and a count. dynamicMethod routes codes
 * 1 and 3 to 7 to a flag, its info, a new instance, a builder, the default instance or a parser.
 */
package unnamed;

public final class DetailMessage extends GeneratedMessage implements DynamicMessage {

  /* Fields */

  public float ratio;
  /**
   * Left null until set; the private constructor assigns nothing.
   */
  public OptionsMessage detail;
  public boolean enabled;
  public int count;

  private DetailMessage() {}

  /* Dynamic Method */

  @SuppressWarnings({"unchecked", "StaticInitializerReferencesSubClass"})
  @Override
  public Object dynamicMethod(int methodToInvoke, Object arg0) {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      // The info array holds only four string entries and no class references.
      case 2:
        return new RawMessageInfo(
            DEFAULT_INSTANCE,
            "",
            new Object[] {
              "", "", "", "",
            });
      case 3:
        return new DetailMessage();
      case 4:
        return new DynamicMessageBuilder((char[][][]) null, (char[]) null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        MessageParser defaultInstanceParser = PARSER;
        if (defaultInstanceParser == null) {
          synchronized (DetailMessage.class) {
            defaultInstanceParser = PARSER;
            if (defaultInstanceParser == null) {
              defaultInstanceParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
              PARSER = defaultInstanceParser;
            }
          }
        }
        return defaultInstanceParser;
      default:
        // Thrown for code 2 and for codes below 1 or above 7.
        throw new NullPointerException();
    }
  }

  private static volatile MessageParser PARSER;

  public static final DetailMessage DEFAULT_INSTANCE = new DetailMessage();

  static {
    registerDefaultInstance(DetailMessage.class, DEFAULT_INSTANCE);
  }
}
