/*
 * Holds a count, an items list and an enabled flag, and serves its info, instances, builder and
 * parser through dynamicMethod's numbered cases.
 */
package unnamed;

public final class CountedItemsMessage extends GeneratedMessage implements DynamicMessage {

  /* Fields */

  public int count;
  /**
   * Starts as the shared EmptyLists.EMPTY_LIST rather than as a list of its own.
   */
  public ProtoList items = EmptyLists.EMPTY_LIST;
  public boolean enabled;

  private CountedItemsMessage() {}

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
        return new CountedItemsMessage();
      case 4:
        return new DynamicMessageBuilder((byte[][][]) null, (char[]) null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The local copy lets the fast path read the volatile field once. Only when it is null
        // does a thread lock CountedItemsMessage.class and check again before creating the parser.
        MessageParser defaultInstanceParser = PARSER;
        if (defaultInstanceParser == null) {
          synchronized (CountedItemsMessage.class) {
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

  public static final CountedItemsMessage DEFAULT_INSTANCE = new CountedItemsMessage();

  static {
    // Runs after DEFAULT_INSTANCE is assigned because static initializers execute in textual
    // order; moved above it, the registration would pass null.
    registerDefaultInstance(CountedItemsMessage.class, DEFAULT_INSTANCE);
  }
}
