/*
 * Holds a private hiddenValue and two public ints. Its info array carries
 * FieldDescriptors.FIRST_DESCRIPTOR and SECOND_DESCRIPTOR among string entries.
 */
package unnamed;

public final class IntPairMessage extends GeneratedMessage implements DynamicMessage {

  /* Fields */

  private int hiddenValue;
  public int firstValue;
  public int secondValue;

  private IntPairMessage() {}

  /* Dynamic Method */

  @SuppressWarnings({"unchecked", "StaticInitializerReferencesSubClass"})
  @Override
  public Object dynamicMethod(int methodToInvoke, Object arg0) {
    // Code 3 reaches case 2 and builds a new RawMessageInfo. Code 2 and codes outside 1 to 7 throw
    // NullPointerException.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new RawMessageInfo(
            DEFAULT_INSTANCE,
            "",
            new Object[] {
              "", "", FieldDescriptors.FIRST_DESCRIPTOR, "", FieldDescriptors.SECOND_DESCRIPTOR
            });
      case 3:
        return new IntPairMessage();
      case 4:
        return new DynamicMessageBuilder((int[][]) null, (short[]) null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Reads the volatile field into a local and locks only when it is null. It rechecks under
        // the lock, so a single DefaultInstanceParser is created and reused.
        MessageParser defaultInstanceParser = PARSER;
        if (defaultInstanceParser == null) {
          synchronized (IntPairMessage.class) {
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

  public static final IntPairMessage DEFAULT_INSTANCE = new IntPairMessage();
  static {
    // Placed after DEFAULT_INSTANCE because static parts run in order; placed earlier, it would
    // register null.
    registerDefaultInstance(IntPairMessage.class, DEFAULT_INSTANCE);
  }
}
