/*
 * Holds four strings and one int, with the strings starting as "" so that a fresh instance has no
 * null text fields. It serves numbered dynamicMethod requests like the other messages.
 */
package unnamed;

public final class FourStringMessage extends GeneratedMessage implements DynamicMessage {

  /* Fields */

  public String label = "";
  public int number;
  public String detail = "";
  public String note = "";
  public String extra = "";

  private FourStringMessage() {
    EmptyLists emptyList = EmptyLists.EMPTY_LIST;
  }

  /* Dynamic Method */

  @SuppressWarnings({"unchecked", "StaticInitializerReferencesSubClass"})
  @Override
  public Object dynamicMethod(int methodToInvoke, Object arg0) {
    // For example, code 4 reaches case 3 and returns a new instance built by the private
    // constructor, while code 2 throws NullPointerException.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new RawMessageInfo(
            DEFAULT_INSTANCE,
            "",
            new Object[] {
              "", "", "", "", "",
            });
      case 3:
        return new FourStringMessage();
      case 4:
        // Both arguments are null; the boolean[][][] and char[] casts decide which constructor is
        // called.
        return new DynamicMessageBuilder((boolean[][][]) null, (char[]) null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        MessageParser defaultInstanceParser = PARSER;
        if (defaultInstanceParser == null) {
          synchronized (FourStringMessage.class) {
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

  public static final FourStringMessage DEFAULT_INSTANCE = new FourStringMessage();

  static {
    // Registers the already built default instance. This must stay below the DEFAULT_INSTANCE
    // declaration because static initialization runs top to bottom.
    registerDefaultInstance(FourStringMessage.class, DEFAULT_INSTANCE);
  }
}
