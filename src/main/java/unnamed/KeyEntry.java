package unnamed;

/** A key in serialized form: the serialized key message and the type URL it names. */
public final class KeyEntry {
    public final SerializedKeyProto value;
    public final String typeUrl;

    private KeyEntry(SerializedKeyProto value) {
        this.value = value;
        this.typeUrl = value.typeUrl;
    }

    public static KeyEntry create(SerializedKeyProto value) {
        return new KeyEntry(value);
    }
}
