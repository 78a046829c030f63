/*
 * Returns a fixed value for each variant code chosen at construction: a worker count, priority
 * numbers, zero, a log policy, a flag, or a newly built object. The static helpers can also be
 * called directly, as ExecutorProvider does with workerCount.
 */
package unnamed;

/** Default provider implementation. */
public final class ConstantProvider implements Provider {

  private final int variant;

  public ConstantProvider(int variant) {
    this.variant = variant;
  }

  @Override
  public final Object get() {
    // Variants 1, 5 and 8 each build a new MddUtil from a null byte array. Variant 10 and any code
    // not listed build a new MessageDescriptor.
    switch (variant) {
      case 0:
        return workerCount();
      case 1:
        return new MddUtil((byte[]) null);
      case 2:
        return maxPriority();
      case 3:
        return minPriority();
      case 4:
        return zero();
      case 5:
        return new MddUtil((byte[]) null);
      case 6:
        return defaultLogPolicy();
      case 7:
        return disabled();
      case 8:
        return new MddUtil((byte[]) null);
      case 9:
        return new EventStore();
      case 10:
        return new MessageDescriptor();
      default:
        return new MessageDescriptor();
    }
  }

  public static final Integer workerCount() {
    Runtime runtime = Runtime.getRuntime();
    // Leaves two processors free but never drops below two threads. For example, 8 processors give
    // 6, and 3 processors give max(2, 1) = 2.
    int workerCount =
        Math.max(2, runtime.availableProcessors() - 2);
    return workerCount;
  }

  public static final Integer maxPriority() {
    return 10;
  }

  public static final Integer minPriority() {
    return 11;
  }

  public static final Integer zero() {
    return Integer.valueOf(0);
  }

  private static LogPolicy defaultLogPolicy() {
    return LogPolicy.LOG_ERROR;
  }

  private static Boolean disabled() {
    return Boolean.valueOf(false);
  }
}
