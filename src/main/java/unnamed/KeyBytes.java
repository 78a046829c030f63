package unnamed;

import java.security.GeneralSecurityException;

/** Immutable key bytes: a raw key or key prefix, or a public keyset that primitives are made from. */
public final class KeyBytes {
    private final byte[] bytes;

    private KeyBytes(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public static KeyBytes fromBytes(byte[] bytes) {
        return new KeyBytes(bytes);
    }

    public static KeyBytes parseFrom(byte[] keyset) throws GeneralSecurityException {
        if (keyset == null || keyset.length == 0) {
            throw new GeneralSecurityException("empty keyset");
        }
        return new KeyBytes(keyset);
    }

    public byte[] toByteArray() {
        return this.bytes.clone();
    }

    public Object parseWith(PrimitiveConfiguration configuration, Class primitive) throws GeneralSecurityException {
        return configuration.getPrimitive(this, primitive);
    }
}
