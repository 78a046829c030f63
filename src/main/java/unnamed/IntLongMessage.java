/*
 * Holds two ints and a long. Its DEFAULT_INSTANCE is the value type of the string-keyed descriptor
 * StringMessageFieldInfo.STRING_MESSAGE_INFO. Like the other messages, it answers numbered
 * dynamicMethod codes with info, instances, a builder and a lazily built parser.
 */
package unnamed;

public final class IntLongMessage extends GeneratedMessage implements DynamicMessage {

  /* Fields */

  public int firstInt;
  public int secondInt;
  public long longValue;

  private IntLongMessage() {}

  /* Dynamic Method */

  @SuppressWarnings({"unchecked", "StaticInitializerReferencesSubClass"})
  @Override
  public Object dynamicMethod(int methodToInvoke, Object arg0) {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new RawMessageInfo(
            DEFAULT_INSTANCE,
            "",
            new Object[] {
              "", "", "",
            });
      case 3:
        return new IntLongMessage();
      case 4:
        // The char[][] and short[] casts on null values only pick a constructor overload.
        return new DynamicMessageBuilder((char[][]) null, (short[]) null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        MessageParser defaultInstanceParser = PARSER;
        if (defaultInstanceParser == null) {
          synchronized (IntLongMessage.class) {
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

  /**
   * The same object is returned for code 5 and embedded in the descriptor in
   * StringMessageFieldInfo.
   */
  public static final IntLongMessage DEFAULT_INSTANCE = new IntLongMessage();

  static {
    registerDefaultInstance(IntLongMessage.class, DEFAULT_INSTANCE);
  }
}
