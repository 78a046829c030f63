package unnamed;

/**
 * Field information for a map entry with a string key and an int64 value.
 */
@SuppressWarnings({"unchecked", "StaticInitializerReferencesSubClass"})
final class StringInt64FieldInfo {
  static final MessageDescriptor STRING_INT64_INFO =
      new MessageDescriptor(MessageType.STRING, "", MessageType.INT64, 0L);
}
