// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Hashes an enum field held as its number. */
public final class EnumSupport {
    private EnumSupport() {
    }

    public static int hash(int number) {
        return number;
    }
}
