// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Another name of the extension value set; see ExtensionValues. */
public final class esf extends ExtensionValues {
    static final esf EMPTY = new esf();

    static {
        EMPTY.makeImmutable();
    }
}
