/*
 * A byte sequence backed by one whole array: its size is the array length, reads index straight
 * into the array, and substrings become bounded views built over the same array reference.
 * Equality is checked directly against another array-backed or bounded sequence. For any other
 * sequence type, the comparison is handed to that sequence.
 */
package unnamed;

import java.util.Arrays;

final class ArrayByteString extends AbstractByteString {
   public static final int HASH_INITIAL = 0;
   private static final long serialVersionUID = 1L;
   public final byte[] bytes;

   public ArrayByteString(byte[] bytes) {
      // Calling getClass on the argument makes a null array throw NullPointerException here at
      // construction, not later on first use.
      bytes.getClass();
      this.bytes = bytes;
   }

   @Override
   public final byte byteAt(int index) {
      return this.bytes[index];
   }

   @Override
   protected final void copyTo(byte[] target, int length) {
      System.arraycopy(this.bytes, 0, target, 0, length);
   }

   @Override
   protected final boolean equalsBytes(ByteSequence other) {
      boolean isArray = other instanceof ArrayByteString;
      if(isArray) {
         // Two whole-array sequences are equal exactly when their arrays hold the same bytes in
         // the same order.
         return Arrays.equals(this.bytes, ((ArrayByteString)other).bytes);
      } else {
         boolean isBounded = other instanceof BoundedByteString;
         if(isBounded) {
            int length = this.size();
            if(length > other.size()) {
               throw new IllegalArgumentException("Length too large: " + length + this.size());
            } else if(length > other.size()) {
               throw new IllegalArgumentException("Ran off end of other: 0, " + length + ", " + other.size());
            } else {
               boolean result;
               if(isArray) {
                  ArrayByteString array = (ArrayByteString)other;
                  result = ByteSequence.rangeEquals(this.bytes, 0, array.bytes, 0, length);
               } else if(isBounded) {
                  BoundedByteString bounded = (BoundedByteString)other;
                  byte[] ownBytes = this.bytes;
                  int marker = BoundedByteString.MARKER;
                  // The bounded view is read from its own offset and compared with this array from
                  // index 0, over this sequence's full length.
                  result = ByteSequence.rangeEquals(ownBytes, 0, bounded.bytes, bounded.offset, length);
               } else {
                  result = other.substring(0, length).equals(this.substring(0, length));
               }

               return result;
            }
         } else {
            // Any other sequence type decides equality itself, with this sequence passed as the
            // argument.
            return other.equalsBytes(this);
         }
      }
   }

   @Override
   protected final int partialHash(int hash, int length) {
      // Hashes the first length bytes from index 0, folding them into the running hash the caller
      // passes in.
      return HashHelper.partialHash(hash, this.bytes, 0, length);
   }

   @Override
   public final int size() {
      return this.bytes.length;
   }

   @Override
   public final ByteSequence substring(int beginIndex, int endIndex) {
      int length = ByteSequence.checkRange(beginIndex, endIndex, this.size());
      ByteSequence result;
      // An empty range returns the shared EMPTY instance. Any other range becomes a view over this
      // array, starting at beginIndex with the length checkRange returned.
      if(length == 0) {
         result = ByteSequence.EMPTY;
      } else {
         byte[] ownBytes = this.bytes;
         result = new BoundedByteString(ownBytes, beginIndex, length);
      }

      return result;
   }

   @Override
   public final void writeTo(ByteOutput output) {
      int size = this.size();
      byte[] ownBytes = this.bytes;
      // Writes the entire array to the output in one call.
      output.write(ownBytes, 0, size);
   }
}
