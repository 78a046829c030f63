// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Sizes of wire data. */
public final class CodedSizes {
    private CodedSizes() {
    }

    public static int computeTagSize(int fieldNumber) {
        return varintSize((long) fieldNumber << 3);
    }

    /**
     * A negative length counts ten varint bytes here, unlike protobuf's five.
     */
    public static int computeLengthDelimitedSize(int length) {
        return varintSize(length) + length;
    }

    private static int varintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
