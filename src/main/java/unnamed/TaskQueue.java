package unnamed;

/**
 * Reads server flags by name. Each typed getter returns the flag's default, or the given one,
 * when no value is set; observeFlags tells listeners which names changed.
 */
public interface TaskQueue {
    dly getOptional(OptionalFlag flag);

    dly getOptionalWithDefault(OptionalFlag flag, dly defaultValue);

    ProtoMessage getProto(ProtoFlag flag);

    ProtoMessage getProtoWithDefault(ProtoFlag flag, ProtoMessage defaultValue);

    Boolean getBoolean(BooleanFlag flag);

    Boolean getBooleanWithDefault(BooleanFlag flag, Boolean defaultValue);

    Integer getInteger(IntegerFlag flag);

    Integer getIntegerWithDefault(IntegerFlag flag, Integer defaultValue);

    Long getLong(LongFlag flag);

    Long getLongWithDefault(LongFlag flag, Long defaultValue);

    String getString(StringFlag flag);

    String getStringWithDefault(StringFlag flag, String defaultValue);

    ListenerSet observeFlags();
}
