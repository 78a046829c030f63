package unnamed;

import java.util.Objects;

/** What a key parser is registered under: the class of the serialized form and the type URL. */
public final class KeyIdentifier {
    private final Class serializationClass;
    private final String typeUrl;

    public KeyIdentifier(Class serializationClass, String typeUrl) {
        this.serializationClass = serializationClass;
        this.typeUrl = typeUrl;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyIdentifier && serializationClass.equals(((KeyIdentifier) other).serializationClass)
                && typeUrl.equals(((KeyIdentifier) other).typeUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(serializationClass, typeUrl);
    }
}
