/*
 * Returns a Dispatcher chosen by MddUtil.orElseGet from the task source and the MaybeValue held by
 * the settings source.
 */
package unnamed;

/** Provides a dispatcher built from the task provider and an optional value. */
public final class TaskProvider implements Provider {
  private final int mode;
  private final ProviderSource taskProvider;
  private final ProviderSource settingsProvider;

  public TaskProvider(
      ProviderSource taskProvider,
      ProviderSource settingsProvider,
      int mode) {
    this.mode = mode;
    this.taskProvider = taskProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Object get() {
    // Every mode reaches createTask, and every branch there takes the same steps, so the mode
    // value does not change the result.
    switch (mode) {
      case 0:
        return createTask();
      case 1:
        return createTask();
      default:
        return createTask();
    }
  }

  public final Dispatcher createTask() {
    switch (mode) {
      case 0: {
        // settingsProvider must be an InstanceProvider holding a MaybeValue. Its instance is read
        // directly rather than through get.
        MaybeValue settings = (MaybeValue) ((InstanceProvider) settingsProvider).instance;
        Dispatcher result = MddUtil.orElseGet(taskProvider, settings);
        return result;
      }
      case 1: {
        MaybeValue settings2 = (MaybeValue) ((InstanceProvider) settingsProvider).instance;
        Dispatcher result = MddUtil.orElseGet(taskProvider, settings2);
        return result;
      }
      default: {
        MaybeValue settings3 = (MaybeValue) ((InstanceProvider) settingsProvider).instance;
        Dispatcher result = MddUtil.orElseGet(taskProvider, settings3);
        return result;
      }
    }
  }
}
