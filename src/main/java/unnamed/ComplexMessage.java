/*
 * Holds labels, a count, a scale, a PackageMatchMessage and tags. They are exposed through the
 * same numbered dynamicMethod dispatch as the other messages here. A default instance is
 * registered at class initialization, and a parser is built from it on first use.
 */
package unnamed;

public final class ComplexMessage extends GeneratedMessage implements DynamicMessage {

  /* Fields */

  public ProtoList labels = EmptyLists.EMPTY_LIST;
  public int count;
  public float scale;
  public PackageMatchMessage packageMatch;
  public ProtoList tags = EmptyLists.EMPTY_LIST;

  private ComplexMessage() {}

  /* Dynamic Method */

  @SuppressWarnings({"unchecked", "StaticInitializerReferencesSubClass"})
  @Override
  public Object dynamicMethod(int methodToInvoke, Object arg0) {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      // The info array names FloatPairMessage and DetailMessage as class entries. A new
      // RawMessageInfo is built on every call with this code.
      case 2:
        return new RawMessageInfo(
            DEFAULT_INSTANCE,
            "",
            new Object[] {
              "", "", "", FloatPairMessage.class, "", "", DetailMessage.class
            });
      case 3:
        return new ComplexMessage();
      case 4:
        // Both arguments are null; the array casts only pick which constructor overload runs.
        return new DynamicMessageBuilder((float[][]) null, (char[]) null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        MessageParser defaultInstanceParser = PARSER;
        if (defaultInstanceParser == null) {
          synchronized (ComplexMessage.class) {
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

  public static final ComplexMessage DEFAULT_INSTANCE = new ComplexMessage();

  static {
    registerDefaultInstance(ComplexMessage.class, DEFAULT_INSTANCE);
  }
}
