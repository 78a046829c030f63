// Stand-in for the bundled futures library.
package unnamed;

import java.lang.reflect.Constructor;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Waits for a future's value and reports every failure as one exception type. */
public class FutureUtil {
    FutureUtil() {
    }

    /**
     * Waits up to the timeout. A failure, a timeout or an interrupt is thrown as exceptionClass
     * with the cause; a cancellation stays a CancellationException.
     */
    public static <X extends Exception> Object getChecked(Future future, Class<X> exceptionClass, long timeout, TimeUnit unit)
            throws X {
        try {
            return future.get(timeout, unit);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw wrap(exceptionClass, e);
        } catch (TimeoutException e) {
            throw wrap(exceptionClass, e);
        } catch (ExecutionException e) {
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw wrap(exceptionClass, e.getCause());
        }
    }

    public static <X extends Exception> Object getWithTimeout(Future future, Class<X> exceptionClass, long timeout, TimeUnit unit)
            throws X {
        return getChecked(future, exceptionClass, timeout, unit);
    }

    private static <X extends Exception> X wrap(Class<X> exceptionClass, Throwable cause) {
        try {
            Constructor<X> constructor = exceptionClass.getConstructor(Throwable.class);
            return constructor.newInstance(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(exceptionClass + " has no public constructor that takes a cause", e);
        }
    }
}
