// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** The hash byte strings use. */
final class HashHelper {
    private HashHelper() {
    }

    static int partialHash(int hash, byte[] bytes, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            hash = hash * 31 + bytes[i];
        }
        return hash;
    }
}
