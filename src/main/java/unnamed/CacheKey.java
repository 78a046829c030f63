/*
 * Map key holding one identifier list; equality and hash depend only on that list, so keys built
 * from equal lists match.
 */
package unnamed;

public final class CacheKey {
   private ValueList identifiers;

   public CacheKey() {
   }

   public final ValueList getIdentifiers() {
      return identifiers;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      if (o instanceof CacheKey) {
         CacheKey other = (CacheKey) o;
         return Checks.areEqual(identifiers, other.getIdentifiers());
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // The hash is the list's hash XORed with 1000003, so a list hashing to 0 gives 1000003. With
      // the no-arg constructor the list is null and this throws NullPointerException.
      return identifiers.hashCode() ^ 1000003;
   }

   @Override
   public final String toString() {
      return "CacheKey{identifiers=" + identifiers.toString() + "}";
   }

   /** Every list is a ValueList; callers hold theirs under the dly name. */
   public CacheKey(dly identifiers) {
      this((ValueList) identifiers);
   }

   public CacheKey(ValueList identifiers) {
      this();
      if (identifiers == null) {
         throw new NullPointerException("Null identifiers");
      }
      this.identifiers = identifiers;
   }
}
