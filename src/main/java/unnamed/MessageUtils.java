/*
 * Static helpers for messages: read a no-argument method by reflection as text, join strings with
 * an Options separator, and warn when a request's disabled safety filter is overridden.
 */
package unnamed;

import android.util.Log;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.lang.reflect.Method;

public final class MessageUtils {

  private static final String logTag = "bnr";
  private static final Option noneOption =
      new Option("NONE", EmptySource.INSTANCE);
  public static final ResultFuture noneFuture = ResultFutures.immediate(noneOption);

  private MessageUtils() {}

  /**
   * Reflection failures are logged under "bnr" and, like a null return value, yield "".
   */
  public static String invokeNoArg(BaseMessage message, Method method) {
    Object result = null;
    try {
      result = method.invoke(message);
    } catch (ReflectiveOperationException e) {
      Log.e(logTag, String.format("Failed to invoke: %s of message: %s",
          method.getName(), message));
    }
    return result == null ? "" : result.toString();
  }

  /**
   * Each item is cast to String. The separator is options.separator only when bit 1 of bitField is
   * set, and "\n" otherwise.
   */
  public static String joinStrings(Options options, Stream stream) {
    return (String) stream.map(item -> (String) item)
        .collect(Collectors.joining((options.bitField & 1) != 0 ? options.separator : "\n"));
  }

  /**
   * Only logs a warning when checks are forced and the request's safety filter is off; nothing
   * else changes.
   */
  public static void checkSafetyFilter(boolean forceSafetyChecks, boolean safetyFilter) {
    if (!safetyFilter && forceSafetyChecks) {
      Log.w(logTag, "Safety checks are mandatory for all requests, "
          + "ignoring the request safetyFilter value");
    }
  }
}
