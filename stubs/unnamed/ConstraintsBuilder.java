// Stand-in for the bundled work scheduler.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.PowerManager;

/** The device state that work waits for; a condition left unset is not required. */
public final class ConstraintsBuilder {
    public boolean deviceIdle;
    public boolean requiresBatteryNotLow;
    public boolean requiresCharging;
    private NetworkRequirement network;

    public final ConstraintsBuilder setRequiredNetworkType(NetworkRequirement network) {
        this.network = network;
        return this;
    }

    public final Constraints build() {
        return new Constraints(this);
    }

    /** The built constraints, fixed once built. */
    public static final class Constraints {
        final boolean deviceIdle;
        final boolean batteryNotLow;
        final boolean charging;
        final NetworkRequirement network;

        Constraints(ConstraintsBuilder builder) {
            this.deviceIdle = builder.deviceIdle;
            this.batteryNotLow = builder.requiresBatteryNotLow;
            this.charging = builder.requiresCharging;
            this.network = builder.network;
        }

        final boolean isEmpty() {
            return !deviceIdle && !batteryNotLow && !charging && network == null;
        }

        /** Reads the device's current state from the platform. */
        final boolean areMet(Context context) {
            // Any network requirement that is not null is met by any connected network, so its
            // kind is ignored; WorkManager's network types can also require, for example, an
            // unmetered network.
            if (network != null) {
                NetworkInfo info =
                        context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
                if (info == null || !info.isConnected()) {
                    return false;
                }
            }
            if (deviceIdle && !context.getSystemService(PowerManager.class).isDeviceIdleMode()) {
                return false;
            }
            if (charging || batteryNotLow) {
                // The sticky battery broadcast holds the plug and low-battery state.
                Intent battery =
                        context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                if (battery == null
                        || (charging && battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) == 0)
                        || (batteryNotLow
                                && battery.getBooleanExtra(BatteryManager.EXTRA_BATTERY_LOW, false))) {
                    return false;
                }
            }
            return true;
        }
    }
}
