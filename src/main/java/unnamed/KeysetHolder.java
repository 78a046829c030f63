package unnamed;

/** A keyset read from its serialized form. */
public final class KeysetHolder {
    public final KeysetProto keyset;

    private KeysetHolder(KeysetProto keyset) {
        this.keyset = keyset;
    }

    public static KeysetHolder fromKeyset(KeysetProto keyset) {
        return new KeysetHolder(keyset);
    }
}
