/*
 * Holds two floats and an int count, and ComplexMessage names it as a class entry in its info
 * array. Its dynamicMethod follows the shared numbered scheme: flag, info, new instance, builder,
 * default instance and parser.
 */
package unnamed;

public final class FloatPairMessage extends GeneratedMessage implements DynamicMessage {

  /* Fields */

  public float firstFloat;
  public int count;
  public float secondFloat;

  private FloatPairMessage() {}

  /* Dynamic Method */

  @SuppressWarnings({"unchecked", "StaticInitializerReferencesSubClass"})
  @Override
  public Object dynamicMethod(int methodToInvoke, Object arg0) {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      // The info array has three string entries and no class references; it is rebuilt on each
      // call.
      case 2:
        return new RawMessageInfo(
            DEFAULT_INSTANCE,
            "",
            new Object[] {
              "", "", "",
            });
      case 3:
        return new FloatPairMessage();
      case 4:
        return new DynamicMessageBuilder((boolean[][]) null, (char[]) null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        MessageParser defaultInstanceParser = PARSER;
        if (defaultInstanceParser == null) {
          // Locking on the class object serializes first-time creation. The second read of PARSER
          // inside the lock stops a thread that waited from building another parser.
          synchronized (FloatPairMessage.class) {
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

  public static final FloatPairMessage DEFAULT_INSTANCE = new FloatPairMessage();

  static {
    registerDefaultInstance(FloatPairMessage.class, DEFAULT_INSTANCE);
  }
}
