package unnamed;

import java.util.concurrent.TimeoutException;

public final class RetryableErrorPredicate implements ErrorPredicate {
   private final int mode;

   public RetryableErrorPredicate(int mode) {
      this.mode = mode;
   }

   @Override
   public final boolean test(Object value) {
      int mode = this.mode;
      if (mode != 0) {
         if (mode != 1) {
            int status = FileStatus.forNumber(((DataFile)value).status);
            return (status == 0 ? FileStatus.UNSPECIFIED : status) == FileStatus.READY;
         }

         // Only error codes 6 and 9 are retried.
         if (value instanceof ServiceException) {
            int errorCode = ((ServiceException)value).errorCode;
            if (errorCode == 6 || errorCode == 9) {
               LogHelper.logWithCause(IntelligenceHelper.LOGGER.atInfo(), "Preload model attempt failed. Retrying..", '\u0006', (Throwable)value);
               return true;
            }
         }

         LogHelper.logWithCause(IntelligenceHelper.LOGGER.atWarning(), "Preload model attempt failed with unrecoverable error.", '\u0005', (Throwable)value);
         return false;
      } else {
         return value instanceof TimeoutException;
      }
   }
}
