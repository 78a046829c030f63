package unnamed;

/**
 * Field information for message with int64, message where the values return type is {@link FieldListMessage}.
 */
@SuppressWarnings({"unchecked", "StaticInitializerReferencesSubClass"})
final class Int64MessageFieldInfo {
  static final MessageDescriptor INT64_MESSAGE_INFO =
      new MessageDescriptor(MessageType.INT64, 0L, MessageType.MESSAGE, FieldListMessage.DEFAULT_INSTANCE);
}
