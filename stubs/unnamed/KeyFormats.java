// Stand-in for the bundled base utilities.
package unnamed;

public final class KeyFormats {
    /** Feeds the bytes of a ByteString. */
    public static final KeyFormat DEFAULT = (input, into) -> into.putBytes(((ProtoBytes) input).toByteArray());

    private KeyFormats() {
    }
}
