package unnamed;

/**
 * Field information for message with string, message where the values return type is {@link unnamed.IntLongMessage}.
 */
@SuppressWarnings({"unchecked", "StaticInitializerReferencesSubClass"})
final class StringMessageFieldInfo {
  static final MessageDescriptor STRING_MESSAGE_INFO =
      new MessageDescriptor(MessageType.STRING, "", MessageType.MESSAGE, IntLongMessage.DEFAULT_INSTANCE);
}
