// Stand-in for the bundled base utilities.
package unnamed;

import java.util.concurrent.Executor;

/** {@link Checks} together with future and string helpers, each calling the one it names. */
public final class FutureCombiner extends Checks {
    private FutureCombiner() {
    }

    /** checkState */
    public static void cN(boolean condition) {
        checkState(condition);
    }

    /** checkState */
    public static void checkOrder(boolean condition, String template, Object... args) {
        checkState(condition, template, args);
    }

    /** checkState */
    public static void checkAbsent(boolean condition, String template, Object... args) {
        checkState(condition, template, args);
    }

    public static boolean isNullOrEmpty(String text) {
        return TextUtil.isNullOrEmpty(text);
    }

    public static String nullToEmpty(String text) {
        return TextUtil.nullToEmpty(text);
    }

    public static FutureWrapper transform(ListenableFuture input, Transform function, Executor executor) {
        return FutureChain.transform(input, function, executor);
    }

    public static FutureWrapper transformFuture(ListenableFuture input, Transform function, Executor executor) {
        return FutureChain.transform(input, function, executor);
    }

    public static FutureWrapper transformAsync(ListenableFuture input, AsyncFunction function, Executor executor) {
        return FutureChain.transformAsync(input, function, executor);
    }

    public static FutureWrapper transformFutureAsync(ListenableFuture input, AsyncFunction function, Executor executor) {
        return FutureChain.transformAsync(input, function, executor);
    }

    /** memoize, as a ServiceHolder */
    public static ServiceHolder createFuture(djt supplier) {
        return fpq.cB(supplier)::a;
    }

    public static void addCallback(ListenableFuture future, FutureCallback callback, Executor executor) {
        CallbackListener.addCallback(future, callback, executor);
    }
}
