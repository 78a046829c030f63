/*
 * Holds a private mode, an enabled flag, an EnumList of kinds, and two lists of names and tags.
 * DetailMessage holds one of these as its detail field. Its info array names KindEnumVerifier, and
 * dynamicMethod serves codes 1 and 3 to 7.
 */
package unnamed;

public final class OptionsMessage extends GeneratedMessage implements DynamicMessage {

  /* Fields */

  private int mode;
  public boolean enabled;
  /**
   * Unlike the ProtoList fields, it starts from ProtoDefaults.DEFAULT_ENUM_LIST, the same object
   * for every instance that has not replaced it.
   */
  public EnumList kinds = ProtoDefaults.DEFAULT_ENUM_LIST;
  public ProtoList names = EmptyLists.EMPTY_LIST;
  public ProtoList tags = EmptyLists.EMPTY_LIST;

  private OptionsMessage() {}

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
              "", "", "", "", "", KindEnumVerifier.class,
            });
      case 3:
        return new OptionsMessage();
      case 4:
        // Both arguments are null; the short[][][] and char[] casts only resolve the overload.
        return new DynamicMessageBuilder((short[][][]) null, (char[]) null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        MessageParser defaultInstanceParser = PARSER;
        if (defaultInstanceParser == null) {
          synchronized (OptionsMessage.class) {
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

  public static final OptionsMessage DEFAULT_INSTANCE = new OptionsMessage();

  static {
    registerDefaultInstance(OptionsMessage.class, DEFAULT_INSTANCE);
  }
}
