/*
 * Holds three ints, an enabled flag, a bitField, and count and level ints. ClassListMessage names
 * this class as an entry in its info array. dynamicMethod serves the usual numbered requests.
 */
package unnamed;

public final class TripleMessage extends GeneratedMessage implements DynamicMessage {

  /* Fields */

  public int first;
  public int second;
  public int third;
  public boolean enabled;
  // Written by SafetyConfigs for its streaming stages: presence bits, the count (bit 4) and the
  // SafetyLevel number (bit 8).
  public int bitField;
  public int count;
  public int level;

  private TripleMessage() {}

  /* Dynamic Method */

  @SuppressWarnings({"unchecked", "StaticInitializerReferencesSubClass"})
  @Override
  public Object dynamicMethod(int methodToInvoke, Object arg0) {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      // The fourth entry of the info array is MessageFieldNames.THIRD_DESCRIPTOR; the other
      // entries are strings.
      case 2:
        return new RawMessageInfo(
            DEFAULT_INSTANCE,
            "",
            new Object[] {
              "", "", "", MessageFieldNames.THIRD_DESCRIPTOR, "",
            });
      case 3:
        return new TripleMessage();
      case 4:
        // The float[][][] and char[] casts pick a constructor overload; both values are null.
        return new DynamicMessageBuilder((float[][][]) null, (char[]) null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // A null PARSER on the unlocked read sends the thread into the lock on
        // TripleMessage.class. There it checks again and creates the parser only if it is still
        // absent.
        MessageParser defaultInstanceParser = PARSER;
        if (defaultInstanceParser == null) {
          synchronized (TripleMessage.class) {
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

  public static final TripleMessage DEFAULT_INSTANCE = new TripleMessage();

  static {
    registerDefaultInstance(TripleMessage.class, DEFAULT_INSTANCE);
  }
}
