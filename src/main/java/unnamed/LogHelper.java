package unnamed;

import android.util.Log;

/**
 * Static helpers: one-call log statements (a LogTag statement, a message, its log site and an
 * optional cause) and small string builders.
 */
public class LogHelper {

    private static void write(FeatureLog api, String message, char site, Throwable cause) {
        api.withSiteId(site).withCause(cause).log(message);
    }

    public static void log(FeatureLog api, String message, char site) {
        write(api, message, site, null);
    }

    public static void log(FeatureLog api, String message, char site, Throwable cause) {
        write(api, message, site, cause);
    }

    public static void logAt(FeatureLog api, String message, char site) {
        write(api, message, site, null);
    }

    public static void logAtLine(FeatureLog api, String message, char site) {
        write(api, message, site, null);
    }

    public static void logMessage(FeatureLog api, String message, char site) {
        write(api, message, site, null);
    }

    public static void logSite(FeatureLog api, String message, char site) {
        write(api, message, site, null);
    }

    public static void logWithId(FeatureLog api, String message, char site) {
        write(api, message, site, null);
    }

    public static void logWithSite(FeatureLog api, String message, char site) {
        write(api, message, site, null);
    }

    public static void logAtSite(FeatureLog api, String message, char site, Throwable cause) {
        write(api, message, site, cause);
    }

    public static void logAtWithCause(FeatureLog api, String message, char site, Throwable cause) {
        write(api, message, site, cause);
    }

    public static void logWithCause(FeatureLog api, String message, char site, Throwable cause) {
        write(api, message, site, cause);
    }

    public static void logSiteWithCause(FeatureLog api, String message, char site, Throwable cause) {
        write(api, message, site, cause);
    }

    public static void logWithIdAndCause(FeatureLog api, String message, char site, Throwable cause) {
        write(api, message, site, cause);
    }

    public static void logFailure(FeatureLog api, String message, char site, Throwable cause) {
        write(api, message, site, cause);
    }

    public static void logException(FeatureLog api, String message, char site, Throwable cause) {
        write(api, message, site, cause);
    }

    // The helpers below name a level; it applies when the statement was begun without one.
    public static void logError(FeatureLog api, String message, char site) {
        write(api.orLevel(Log.ERROR), message, site, null);
    }

    public static void logError(FeatureLog api, String message, char site, Throwable cause) {
        write(api.orLevel(Log.ERROR), message, site, cause);
    }

    public static void error(FeatureLog api, String message, char site, Throwable cause) {
        write(api.orLevel(Log.ERROR), message, site, cause);
    }

    public static void logWarning(FeatureLog api, String message, char site) {
        write(api.orLevel(Log.WARN), message, site, null);
    }

    public static void warn(FeatureLog api, String message, char site) {
        write(api.orLevel(Log.WARN), message, site, null);
    }

    public static String surround(String value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    public static int booleanHash(boolean value) {
        return Boolean.hashCode(value);
    }

    // Future and executor helpers that share this class.

    /** get() through interrupts; a failure of the future comes out unchecked. */
    public static Object getUninterruptibly(java.util.concurrent.Future future) {
        return BaseFuture.getUnchecked(future);
    }

    public static boolean compareAndSet(java.util.concurrent.atomic.AtomicReference reference, Object expected, Object value) {
        return reference.compareAndSet(expected, value);
    }

    /** Keeps the first failure: sets failure only while the reference holds none. */
    public static boolean setException(java.util.concurrent.atomic.AtomicReference reference, Throwable failure) {
        return reference.compareAndSet(null, failure);
    }

    /** True once the future is done, whatever its outcome. */
    public static boolean isFinished(java.util.concurrent.Future future) {
        return future.isDone();
    }

    public static FutureWrapper toFuture(of resolver) {
        return CallbackFutures.getFuture(resolver);
    }

    public static FutureWrapper callAsync(of resolver) {
        return CallbackFutures.getFuture(resolver);
    }

    /**
     * The model an engine for config is loaded with: the materialized model proto that the feature
     * source hands over, or the config's own. Waits up to 120 seconds for the source.
     */
    public static ModelConfig resolveModelConfig(EngineConfig config, FeatureSource source) {
        try {
            return (ModelConfig) FutureUtil.getChecked(source.getFeatureDir(config), Exception.class, 120L, java.util.concurrent.TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A pooled engine is reused only while it holds the model an engine for config would load. */
    public static ModelConfig createEngineKey(EngineConfig config, FeatureSource source) {
        return resolveModelConfig(config, source);
    }

    /** Shuts the executor down and waits, through interrupts, until its tasks have finished. */
    public static void shutdown(java.util.concurrent.ExecutorService executor) {
        boolean interrupted = false;
        executor.shutdown();
        while (!executor.isTerminated()) {
            try {
                executor.awaitTermination(1L, java.util.concurrent.TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    executor.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
