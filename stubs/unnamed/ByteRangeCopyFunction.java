// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Copies a range of a byte array into a new array. */
interface ByteRangeCopyFunction {
    byte[] copyRange(byte[] source, int offset, int length);
}
