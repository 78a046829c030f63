/*
 * Holds two ints, number and count, with numbered dynamicMethod cases for its info, new instances,
 * builder, default instance and a shared parser.
 */
package unnamed;

public final class CountedMessage extends GeneratedMessage implements DynamicMessage {

  /* Fields */

  public int number;
  public int count;

  private CountedMessage() {}

  /* Dynamic Method */

  @SuppressWarnings({"unchecked", "StaticInitializerReferencesSubClass"})
  @Override
  public Object dynamicMethod(int methodToInvoke, Object arg0) {
    // methodToInvoke is shifted down by one, so a call with 6 returns DEFAULT_INSTANCE and a call
    // with 7 returns the parser.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // Besides two string entries, the info array carries MessageFieldNames.COUNT_DESCRIPTOR as
        // its third entry.
        return new RawMessageInfo(
            DEFAULT_INSTANCE,
            "",
            new Object[] {
              "", "", MessageFieldNames.COUNT_DESCRIPTOR
            });
      case 3:
        return new CountedMessage();
      case 4:
        // The null arguments, cast to int[][][] and char[], only select the constructor overload.
        return new DynamicMessageBuilder((int[][][]) null, (char[]) null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        MessageParser defaultInstanceParser = PARSER;
        if (defaultInstanceParser == null) {
          synchronized (CountedMessage.class) {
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

  public static final CountedMessage DEFAULT_INSTANCE = new CountedMessage();

  static {
    registerDefaultInstance(CountedMessage.class, DEFAULT_INSTANCE);
  }
}
