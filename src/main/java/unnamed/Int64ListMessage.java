/*
 * Holds one items field whose info entry is Int64MessageFieldInfo.INT64_MESSAGE_INFO. That
 * descriptor pairs INT64 keys defaulting to 0L with FieldListMessage values, whose own descriptor
 * in turn uses IntLongMessage values. makeItemsImmutable copies items when they are not modifiable
 * and returns the field.
 */
package unnamed;

/** Generated message holding a single int64-keyed map field. */
public final class Int64ListMessage extends GeneratedMessage implements DynamicMessage {

  /* Fields */

  public EmptyByteString items = EmptyByteString.EMPTY;

  private Int64ListMessage() {}

  /* Dynamic Method */

  @SuppressWarnings({"unchecked", "StaticInitializerReferencesSubClass"})
  @Override
  public Object dynamicMethod(int methodToInvoke, Object arg0) {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      // Touching INT64_MESSAGE_INFO initializes Int64MessageFieldInfo, which reads
      // FieldListMessage.DEFAULT_INSTANCE.
      case 2:
        return new RawMessageInfo(
            DEFAULT_INSTANCE,
            "",
            new Object[] {
              "", Int64MessageFieldInfo.INT64_MESSAGE_INFO,
            });
      case 3:
        return new Int64ListMessage();
      case 4:
        return new DynamicMessageBuilder((char[]) null, (short[]) null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        MessageParser defaultInstanceParser = PARSER;
        if (defaultInstanceParser == null) {
          synchronized (Int64ListMessage.class) {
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
    // Starts as EmptyByteString.EMPTY; a copy is made only while the modifiable flag is false.
    if (!current.modifiable) {
      items = current.mutableCopy();
    }
    // Returns the field after any swap, so callers hold the current object.
    return items;
  }

  private static volatile MessageParser PARSER;

  public static final Int64ListMessage DEFAULT_INSTANCE = new Int64ListMessage();

  static {
    registerDefaultInstance(Int64ListMessage.class, DEFAULT_INSTANCE);
  }
}
