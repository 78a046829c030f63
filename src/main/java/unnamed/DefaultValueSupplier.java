/*
 * Returns a new value on each get, chosen by mode: a one-entry tier map, an empty string array,
 * exception objects, new accumulators or an empty ValueHolder.
 */
package unnamed;

import java.util.function.Supplier;

public final class DefaultValueSupplier implements Supplier {
   private final int mode;

   public DefaultValueSupplier(int mode) {
      this.mode = mode;
   }

   @Override
   public final Object get() {
      switch(this.mode) {
         case 0:
            return FdMap.of("device_tier", "Ultra");
         case 1:
            return new String[0];
         case 2:
            // Exceptions are returned as values, not thrown, so the caller decides whether to
            // throw them.
            return new UnsupportedOperationException();
         case 3:
            return new IllegalArgumentException("feature is invalid");
         case 4:
            return new IllegalArgumentException("feature is invalid");
         case 5:
            return new UnsupportedOperationException();
         case 6:
            return new ListAccumulator();
         case 7:
            return new SetAccumulator();
         case 8:
            return new ValueHolder((byte[])null);
         // Any mode outside 0 to 8 yields an ArrayAccumulator.
         default:
            return new ArrayAccumulator();
      }
   }
}
