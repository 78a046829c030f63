/*
 * Returns a new array holding length bytes copied from source, starting at offset.
 */
package unnamed;

final class ByteRangeCopier implements ByteRangeCopyFunction {
   @Override
   public final byte[] copyRange(byte[] source, int offset, int length) {
      byte[] copy = new byte[length];
      System.arraycopy(source, offset, copy, 0, length);
      return copy;
   }
}
