/*
 * Holds only the public constant DEFAULT_VALUE, equal to 0.
 */
package unnamed;

public final class ConstantsHolder {
   public static final int DEFAULT_VALUE = 0;

   ConstantsHolder() {
   }
}
