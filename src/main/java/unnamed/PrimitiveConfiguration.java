package unnamed;

import java.security.GeneralSecurityException;

/** Makes primitives of a kind from key bytes. */
public interface PrimitiveConfiguration {
    Object getPrimitive(KeyBytes key, Class primitive) throws GeneralSecurityException;
}
