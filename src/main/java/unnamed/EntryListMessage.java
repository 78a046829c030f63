/*
 * Wraps one list, entries, whose info array names ComplexMessage, and answers dynamicMethod codes
 * like the other messages here. makeEntriesImmutable swaps the initial shared empty list for a
 * copy when the current list is not modifiable.
 */
package unnamed;

public final class EntryListMessage extends GeneratedMessage implements DynamicMessage {

  /* Fields */

  public ProtoList entries = EmptyLists.EMPTY_LIST;

  private EntryListMessage() {}

  /* Dynamic Method */

  @SuppressWarnings({"unchecked", "StaticInitializerReferencesSubClass"})
  @Override
  public Object dynamicMethod(int methodToInvoke, Object arg0) {
    // Code 2 has no case, so it lands in default along with codes below 1 and above 7.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new RawMessageInfo(
            DEFAULT_INSTANCE,
            "",
            new Object[] {
              "", ComplexMessage.class,
            });
      case 3:
        return new EntryListMessage();
      case 4:
        // Both arguments are null; the byte[] and short[] casts only choose the constructor
        // overload.
        return new DynamicMessageBuilder((byte[]) null, (short[]) null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        MessageParser defaultInstanceParser = PARSER;
        if (defaultInstanceParser == null) {
          synchronized (EntryListMessage.class) {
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

  /* Mutators - Entries */

  /** Replaces entries with a modifiable copy unless they are already modifiable. */
  public final void makeEntriesImmutable() {
    // Reads entries once so that the modifiability check and the copy see the same list.
    ProtoList current = entries;
    if (!current.isModifiable()) {
      entries = mutableCopy(current);
    }
  }

  private static volatile MessageParser PARSER;

  /**
   * Created before the static block below registers it; code 5 returns this same object.
   */
  public static final EntryListMessage DEFAULT_INSTANCE = new EntryListMessage();

  static {
    registerDefaultInstance(EntryListMessage.class, DEFAULT_INSTANCE);
  }
}
