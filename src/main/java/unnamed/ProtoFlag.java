package unnamed;

/**
 * A flag holding a message, set as Base64 of its bytes. With mergeWithDefault the set bytes are
 * merged onto the default message; otherwise they are parsed on their own.
 */
public final class ProtoFlag {
    public final String name;
    public final ProtoMessage defaultValue;
    public final boolean mergeWithDefault;

    public ProtoFlag(String name, ProtoMessage defaultValue, boolean mergeWithDefault) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.mergeWithDefault = mergeWithDefault;
    }
}
