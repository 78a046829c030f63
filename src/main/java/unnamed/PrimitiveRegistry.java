package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

/**
 * The parsers of serialized keys, by serialization class and type URL. The program registers none,
 * so MddUtil.fromSerializedBytes keeps every key as a LegacyKeyEntry.
 */
public final class PrimitiveRegistry {
    public static final PrimitiveRegistry INSTANCE = new PrimitiveRegistry();

    public final AtomicReference<Parsers> keyParsers = new AtomicReference<>(new Parsers());

    public static final class Parsers {
        public final Map<KeyIdentifier, Function<KeyEntry, MddUtil>> entries = new HashMap<>();
    }

    public MddUtil parseKey(KeyEntry key) throws GeneralSecurityException {
        Function<KeyEntry, MddUtil> parser = keyParsers.get().entries.get(new KeyIdentifier(KeyEntry.class, key.typeUrl));
        if (parser == null) {
            throw new GeneralSecurityException("No key parser for " + key.typeUrl);
        }
        return parser.apply(key);
    }

    /** Only LegacyKeyEntry keys exist, and MddUtil.serializeKey hands those back itself. */
    public Object serializeKey(MddUtil key, Class serializationClass) throws GeneralSecurityException {
        throw new GeneralSecurityException("No key serializer for " + key.getClass().getName());
    }
}
