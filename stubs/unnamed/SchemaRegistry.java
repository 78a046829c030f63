// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Hands out the schema of a message (also euc.a, whose b is schemaFor). */
public class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    public static final SchemaRegistry instance = INSTANCE;

    public final MessageSchema schemaFor(Object message) {
        return MessageSchema.of(message.getClass());
    }

    public final MessageSchema b(Object message) {
        return schemaFor(message);
    }
}
