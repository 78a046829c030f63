/*
 * Filters DeviceConfig change callbacks. When CompatUtils.containsString finds
 * "BoundedExecutors__" among the changed keys, it logs the change and refreshes the provider. The
 * refresh reloads the config and notifies its observers.
 */
package unnamed;

import android.provider.DeviceConfig;

// Reloads the bounded executors config when one of its flags changes.
public final class FlagsChangedListener implements DeviceConfig.OnPropertiesChangedListener {

  @Override
  public final void onPropertiesChanged(DeviceConfig.Properties properties) {
    BoundedExecutorsConfigProvider provider = BoundedExecutorsConfigProvider.instance;
    // A null properties object throws NullPointerException here, before its key set is read.
    properties.getClass();

    if (CompatUtils.containsString(properties.getKeyset(), "BoundedExecutors__")) {
      ((LogStatement) ExecutorLogTags.tag.atInfo()).log("Bounded executors experiment flags were changed");
      BoundedExecutorsConfigProvider.instance.refresh();
    }
  }
}
