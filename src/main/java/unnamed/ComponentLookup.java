package unnamed;

import android.content.Context;

/** Finds the process's singleton component from any context of the application. */
public final class ComponentLookup {
    public final Object value;

    public ComponentLookup(Object value) {
        this.value = value;
    }

    public static Object getComponent(Context context) {
        Object application = context.getApplicationContext();
        if (!(application instanceof ComponentProvider)) {
            throw new IllegalArgumentException("Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: " + application.getClass());
        }
        return ((ComponentProvider) application).getEntryPoint();
    }

    /** The singleton component, seen through one of the entry points it implements. */
    public static <T> T lookup(Context context, Class<T> entryPoint) {
        return entryPoint.cast(getComponent(context));
    }

    public static void checkState(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }

    /** True for a null or empty name. */
    public static boolean isValidName(String name) {
        return name == null || name.isEmpty();
    }
}
