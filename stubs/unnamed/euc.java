// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Holds the schema registry under another name. */
public final class euc {
    public static final SchemaRegistry a = SchemaRegistry.INSTANCE;

    private euc() {
    }
}
