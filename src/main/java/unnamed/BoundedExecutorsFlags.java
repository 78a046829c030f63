package unnamed;

// Bounded Executors feature flags.
public final class BoundedExecutorsFlags {

  // flag for bounded executors enable or not.
  public static final BooleanFlag enableFlag =
      new BooleanFlag("BoundedExecutors__enable", Boolean.FALSE);

  // flag for bounded executors queue size.
  public static final IntegerFlag queueLimitFlag =
      new IntegerFlag("BoundedExecutors__queue_limit", Integer.valueOf(300000));

  // flag for exception entries limit.
  public static final IntegerFlag exceptionEntriesLimitFlag =
      new IntegerFlag("BoundedExecutors__exception_entries_limit", Integer.valueOf(2));

  // Private constructor to avoid creating multiple instances.
  private BoundedExecutorsFlags() {}

  // Eagerly initialize BoundedExecutorsFlags.
  public static final BoundedExecutorsFlags instance = new BoundedExecutorsFlags();


}
