/*
 * Holds four list fields and answers numbered dynamicMethod requests with a constant flag, a
 * RawMessageInfo, new instances, a builder, the shared default instance or a lazily built parser.
 * The default instance is created and registered while the class initializes, and the parser is
 * built from that default instance on first request.
 */
package unnamed;

public final class ClassListMessage extends GeneratedMessage implements DynamicMessage {

  /* Fields */

  public ProtoList firstList = EmptyLists.EMPTY_LIST;
  /**
   * secondList through fourthList also start as the shared EmptyLists.EMPTY_LIST; only firstList
   * has a copy method in this class.
   */
  public ProtoList secondList = EmptyLists.EMPTY_LIST;
  public ProtoList thirdList = EmptyLists.EMPTY_LIST;
  public ProtoList fourthList = EmptyLists.EMPTY_LIST;

  private ClassListMessage() {}

  /* Dynamic Method */

  @SuppressWarnings({"unchecked", "StaticInitializerReferencesSubClass"})
  @Override
  public Object dynamicMethod(int methodToInvoke, Object arg0) {
    // Code 1 reaches case 0. Code 2 has no case, so it falls to default and throws
    // NullPointerException, as does any code below 1 or above 7. arg0 is not read.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new RawMessageInfo(
            DEFAULT_INSTANCE,
            "",
            new Object[] {
              "", PipelineConfig.class, "", PipelineConfig.class, "", TripleMessage.class, "", ItemKindMessage.class
            });
      case 3:
        return new ClassListMessage();
      case 4:
        return new DynamicMessageBuilder((int[][]) null, (char[]) null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked locking: the volatile PARSER is read without the lock, then read again
        // under the class lock, so concurrent first calls build only one parser.
        MessageParser defaultInstanceParser = PARSER;
        if (defaultInstanceParser == null) {
          synchronized (ClassListMessage.class) {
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

  /* Mutators - First list */

  /** Replaces the first list with a modifiable copy unless it is already modifiable. */
  public final void makeFirstListImmutable() {
    ProtoList current = firstList;
    if (!current.isModifiable()) {
      // Copies only when the list reports itself unmodifiable, such as the shared EMPTY_LIST the
      // field starts with.
      firstList = mutableCopy(current);
    }
  }

  private static volatile MessageParser PARSER;

  public static final ClassListMessage DEFAULT_INSTANCE = new ClassListMessage();

  static {
    registerDefaultInstance(ClassListMessage.class, DEFAULT_INSTANCE);
  }
}
