package unnamed;

import android.provider.DeviceConfig;

import java.util.concurrent.Executors;

public final class BoundedExecutorsConfigProvider extends BoundedExecutorsConfigSource {

  // Eagerly initialize BoundedExecutorsConfigProvider.
  public static final BoundedExecutorsConfigProvider instance = new BoundedExecutorsConfigProvider();

  // Add listener on property changed event and immediately load the config.
  static {
    // If registration throws SecurityException, flag changes are not picked up, but the config
    // still loads below.
    try {
      String str = ModuleKind.DEVICE_PERSONALIZATION_SERVICES.namespace;
      fff f = new fff((short[]) null, (byte[]) null);
      f.y(1);
      f.x("aiai-bnd-exs-cnfg-%d");

      // A single-thread executor delivers property changes one at a time.
      DeviceConfig.addOnPropertiesChangedListener(
          str,
          Executors.newSingleThreadExecutor(fff.C(f)),
          new FlagsChangedListener());
    } catch (SecurityException e) {
    }
    // Loads the config during class initialization.
    instance.get();
  }

  // Private constructor to avoid creating multiple instances.
  private BoundedExecutorsConfigProvider() {}

  // Reads an integer flag, falling back to its default value.
  private final int readIntFlag(IntegerFlag flag) {
    return ((Number)
            getOrDefault(new FlagSupplier(flag, 17), flag.getDefaultValue()))
        .intValue();
  }

  // Returns the supplied value, or the default value if there is a SecurityException.
  private static final Object getOrDefault(ValueSupplier supplier, Object obj) {
    try {
      return supplier.get();
    } catch (SecurityException e) {
      return obj;
    }
  }

  // Constructing Bounded Executors Config from flags.
  @Override
  public final Object load() {

    // Each flag falls back to its own default on SecurityException, independently of the others.
    BoundedExecutorsFlags flags = BoundedExecutorsFlags.instance;
    BooleanFlag flag = BoundedExecutorsFlags.enableFlag;
    flag.getClass();
    boolean z =
        (Boolean)
                getOrDefault(new FlagSupplier(flag, 18), flag.getDefaultValue());

    IntegerFlag intFlag = BoundedExecutorsFlags.queueLimitFlag;
    intFlag.getClass();
    int limit = readIntFlag(intFlag);

    IntegerFlag intFlag2 = BoundedExecutorsFlags.exceptionEntriesLimitFlag;
    intFlag2.getClass();
    int i = readIntFlag(intFlag2);

    return new BoundedExecutorsConfig(
        z, limit, i);
  }
}
