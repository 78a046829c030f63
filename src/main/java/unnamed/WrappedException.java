/*
 * Checked exception that wraps a required non-null Exception and returns it from getCause typed as
 * Exception.
 */
package unnamed;

import java.util.Objects;

public final class WrappedException extends Exception {
   private static final long serialVersionUID = 0L;

   public WrappedException(Exception cause) {
      super(Objects.requireNonNull(cause));
   }

   @Override
   public final Throwable getCause() {
      Throwable cause = super.getCause();
      cause.getClass();
      return (Exception)cause;
   }
}
