/*
 * Pairs a ResultFuture with the Instant it expires. The two-argument constructor rejects null for
 * either field, and equals, hashCode and toString combine both fields.
 */
package unnamed;

import java.time.Instant;

public final class CacheValue {
   private ResultFuture future;
   private Instant expirationTime;

   /**
    * Leaves both fields null; hashCode and toString on such an object throw NullPointerException.
    */
   public CacheValue() {
   }

   public final ResultFuture getFuture() {
      return future;
   }

   public final Instant getExpirationTime() {
      return expirationTime;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      if (o instanceof CacheValue) {
         CacheValue other = (CacheValue) o;
         if (future.equals(other.getFuture()) && expirationTime.equals(other.getExpirationTime())) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      int h = future.hashCode() ^ 1000003;
      // Multiplication binds first, so the result is expiration hash XOR ((future hash XOR
      // 1000003) * 1000003), with int overflow wrapping. A future hash of 0 makes the left factor
      // 1000003.
      return expirationTime.hashCode() ^ h * 1000003;
   }

   @Override
   public final String toString() {
      return "CacheValue{future=" + future.toString() + ", expirationTime=" + expirationTime.toString() + "}";
   }

   public CacheValue(ResultFuture future, Instant expirationTime) {
      this();
      if (future == null) {
         throw new NullPointerException("Null future");
      }
      this.future = future;
      if (expirationTime == null) {
         throw new NullPointerException("Null expirationTime");
      }
      this.expirationTime = expirationTime;
   }
}
