/*
 * Names a client by namespace plus client name. Equality and hashCode use both fields, while the
 * text form joins them with a colon and drops an empty name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ClientId {
    public static final MessageFactory FACTORY = new MessageFactory();
    public final String namespace;
    public final String clientName;

    /**
     * The getClass() calls reject null arguments with NullPointerException, so neither field can
     * hold null.
     */
    public ClientId(String namespace, String clientName) {
        namespace.getClass();
        clientName.getClass();
        this.namespace = namespace;
        this.clientName = clientName;
    }

    /**
     * Example: ("a", "") gives "a" and ("a", "b") gives "a:b". ("a:b", "") also gives "a:b",
     * although it is not equal to ("a", "b").
     */
    public final String qualifiedName() {
        if (Intrinsics.areEqual(this.clientName, "")) {
            return this.namespace;
        }
        return this.namespace + ":" + this.clientName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClientId)) {
            return false;
        }
        ClientId clientId = (ClientId) obj;
        if (!Intrinsics.areEqual(this.namespace, clientId.namespace)) {
            return false;
        }
        return Intrinsics.areEqual(this.clientName, clientId.clientName);
    }

    @Override
    public final int hashCode() {
        return (this.namespace.hashCode() * 31) + this.clientName.hashCode();
    }

    @Override
    public final String toString() {
        return qualifiedName();
    }
}
