/*
 * Holds one EmptyByteString field, items. Its info entry is
 * StringMessageFieldInfo.STRING_MESSAGE_INFO, a descriptor pairing STRING keys with IntLongMessage
 * values. Int64ListMessage uses this class's default instance as its own value type.
 * makeItemsImmutable returns items after copying them if they were not modifiable.
 */
package unnamed;

/** Generated message holding a single string-keyed map field. */
public final class FieldListMessage extends GeneratedMessage implements DynamicMessage {

  /* Fields */

  public EmptyByteString items = EmptyByteString.EMPTY;

  private FieldListMessage() {}

  /* Dynamic Method */

  @SuppressWarnings({"unchecked", "StaticInitializerReferencesSubClass"})
  @Override
  public Object dynamicMethod(int methodToInvoke, Object arg0) {
    // arg0 is ignored; only codes 1 and 3 to 7 have cases.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new RawMessageInfo(
            DEFAULT_INSTANCE,
            "",
            new Object[] {
              "", StringMessageFieldInfo.STRING_MESSAGE_INFO,
            });
      case 3:
        return new FieldListMessage();
      case 4:
        // All three arguments are null; the casts only select the constructor overload.
        return new DynamicMessageBuilder((byte[]) null, (byte[]) null, (short[]) null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        MessageParser defaultInstanceParser = PARSER;
        if (defaultInstanceParser == null) {
          synchronized (FieldListMessage.class) {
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

  /* Mutators - Items */

  /** Copies items unless they are already modifiable, then returns them. */
  public final EmptyByteString makeItemsImmutable() {
    EmptyByteString current = items;
    // Reads the modifiable flag directly. The starting EmptyByteString.EMPTY is replaced only when
    // that flag is false.
    if (!current.modifiable) {
      items = current.mutableCopy();
    }
    // Returns the field rather than current, so the caller gets the copy when one was made.
    return items;
  }

  private static volatile MessageParser PARSER;

  public static final FieldListMessage DEFAULT_INSTANCE = new FieldListMessage();

  static {
    registerDefaultInstance(FieldListMessage.class, DEFAULT_INSTANCE);
  }
}
