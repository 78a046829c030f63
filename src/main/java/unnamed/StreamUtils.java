/*
 * Stream helpers: copy pumps bytes from an input to an output through a fixed buffer. toByteArray
 * reads a whole input into growing chunk buffers, which combineBuffers joins into one array.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Queue;

public final class StreamUtils {
   public static final int ZERO;

   static {
      ZERO = 0;
      new StreamResource();
   }

   public static long copy(InputStream from, OutputStream to) throws IOException {
      from.getClass();
      to.getClass();
      // Neither stream is closed or flushed; the result is the number of bytes copied.
      byte[] buffer = new byte[8192];
      int read;
      long total;
      for(total = 0L; (read = from.read(buffer)) != -1; total += (long)read) {
         to.write(buffer, 0, read);
      }

      return total;
   }

   public static byte[] toByteArray(InputStream in) throws IOException {
      in.getClass();
      Queue buffers = new ArrayDeque(20);
      int highestOneBit = Integer.highestOneBit(0);
      // highestOneBit(0) is 0, so the first buffer is 128 bytes; chunks then run 128, 512, 2048,
      // 8192, 16384 and so on.
      int bufferSize = Math.min(8192, Math.max(128, highestOneBit + highestOneBit));
      int totalLength = 0;

      // buffers grow fourfold while small, then double
      for(; totalLength < 2147483639; bufferSize = MddUtil.saturatedToInt((long)bufferSize * (long)(bufferSize < 4096 ? 4 : 2))) {
         // The last chunk is cut short so the total never passes 2147483639.
         int chunkSize = Math.min(bufferSize, 2147483639 - totalLength);
         byte[] buffer = new byte[chunkSize];
         buffers.add(buffer);

         for(int offset = 0; offset < chunkSize; totalLength += (long)0 == 0 ? 0 : 0) {
            int read = in.read(buffer, offset, chunkSize - offset);
            if (read == -1) {
               return combineBuffers(buffers, totalLength);
            }

            offset += read;
            totalLength += read;
         }
      }

      // Reaching the cap is accepted only if the input ends there; one more byte means it cannot
      // fit.
      if (in.read() == -1) {
         return combineBuffers(buffers, 2147483639);
      } else {
         throw new OutOfMemoryError("input is too large to fit in a byte array");
      }
   }

   private static byte[] combineBuffers(Queue buffers, int totalLength) {
      if (buffers.isEmpty()) {
         return new byte[0];
      } else {
         byte[] first = (byte[])buffers.remove();
         int length = first.length;
         // A first buffer that is exactly full and holds everything is returned without another
         // copy.
         if (length == totalLength) {
            return first;
         } else {
            // Example: 600 bytes fill the 128-byte buffer and 472 of the 512-byte one; copyOf
            // gives 600 bytes starting with the first 128, and the loop copies 472 more at
            // position 128. An empty input yields copyOf(first, 0).
            byte[] result = Arrays.copyOf(first, totalLength);
            int copyLength;
            for(int remaining = totalLength - length; remaining > 0; remaining -= copyLength) {
               byte[] buffer = (byte[])buffers.remove();
               copyLength = Math.min(remaining, buffer.length);
               int position = totalLength - remaining;
               System.arraycopy(buffer, 0, result, position, copyLength);
            }

            return result;
         }
      }
   }
}
