/*
 * Hands out a value read from, or built around, a wrapped source object, with the index fixed at
 * construction choosing both how a() casts the source and which field or factory call yields the
 * result. Each call to a() reads the source again, so the result reflects the source's state at
 * call time.
 */
package unnamed;

import android.content.Context;

public final class IndexedProvider implements fdm {
  private final int index;
  private final Object source;

  public IndexedProvider(Object object, int index) {
    this.index = index;
    this.source = object;
  }

  @Override
  public final Object a() {
    // The index must match the source's type: index 2 expects a ModuleBindings, so pairing it with
    // a StatsReporter fails with ClassCastException. Any index outside 0 to 16 reaches the
    // default, which ignores the source.
    switch (index) {
      case 0: {
        Object pex = ((StatsReporter) source).primary;
        // getClass() throws NullPointerException when the field is null, so these checked cases
        // never return null; cases 3, 5, 7 and 11 skip the check and may return null.
        pex.getClass();
        return pex;
      }
      case 1: {
        Object pex = ((StatsReporter) source).secondary;
        pex.getClass();
        return pex;
      }
      case 2: {
        Object pex = ((ModuleBindings) source).requiredValue;
        pex.getClass();
        return pex;
      }
      case 3:
        return ((ModuleBindings) source).optionalValue;
      case 4: {
        Object pex = ((DownloadModuleBindings) source).requiredBinding;
        pex.getClass();
        return pex;
      }
      case 5:
        return ((DownloadModuleBindings) source).optionalValue;
      case 6:
        return ((SharedFileMigratorProvider) source).a();
      case 7:
        return ((DownloadModuleBindings) source).optionalBinding;
      case 8: {
        Object pex = ((DownloadModuleBindings) source).requiredDependency;
        pex.getClass();
        return pex;
      }
      case 9: {
        Object pex = ((DownloadModuleBindings) source).requiredInstance;
        pex.getClass();
        return pex;
      }
      case 10:
        return ((ModuleFactory) source).a();
      case 11:
        return ((DownloadModuleBindings) source).optionalInstance;
      case 12: {
        Object pex = ((DownloadModuleBindings) source).requiredValue;
        pex.getClass();
        return pex;
      }
      case 13: {
        MddUtil mddUtil = (MddUtil) ((fdr) source).a();
        return new ValueHolder(mddUtil);
      }
      case 14: {
        djd maybeValue = ((DownloadModuleBindings) source).utilOptional;
        // When f() is false, a new MddUtil built from a null byte array takes the place of the
        // missing value.
        if (maybeValue.f()) {
          return (MddUtil) maybeValue.c();
        }
        return new MddUtil((byte[]) null);
      }
      case 15: {
        WorkerBuilder workerBuilder = ((WorkerBuilderProvider) source).get();
        return new WorkerScheduler(workerBuilder);
      }
      case 16: {
        Context context = ((ContextProvider) source).getContext();
        NotificationHandler notificationHandler = new NotificationHandler(context);
        return new NotificationDispatcher(notificationHandler);
      }
      default:
        return new fpq((char[]) null, (byte[]) null, (byte[]) null, (byte[]) null);
    }
  }
}
