/*
 * Reads on-device-intelligence settings from a TaskQueue flag source by building typed flag
 * objects with defaults. The enabled flag is read once under the object's lock and then cached,
 * while the preload feature id and the forwarding flag are read again on every call. Listeners
 * passed to scheduleTask attach to the flag source's observation hook.
 */
package unnamed;

public class AicConfig {
   public static final LogTag logger;
   public static final ValueList unbindTimeoutFlags;
   public final TaskQueue flags;
   /**
    * Null until the first isEnabled call; after that the first value read stays for this object's
    * lifetime, even if the flag later changes.
    */
   private Boolean enabledCache;

   public AicConfig(TaskQueue flags) {
      this.flags = flags;
   }

   public final int getPreloadModelFeatureId() {
      return this.flags.getInteger(new IntegerFlag("AicOnDeviceIntelligence__preload_model_feature_id", 0));
   }

   public final void scheduleTask(ListCallback runnable) {
      this.flags.observeFlags().addListener(runnable);
   }

   public final void scheduleDeferredWork() {
      this.scheduleTask(new FlagUpdateListener(this, 7));
   }

   public final synchronized boolean isEnabled() {
      if (this.enabledCache == null) {
         this.enabledCache = this.flags.getBoolean(new BooleanFlag("AicOnDeviceIntelligence__enabled", false));
      }

      return this.enabledCache;
   }

   public final boolean shouldForwardNonIsolatedMethods() {
      return this.flags.getBoolean(new BooleanFlag("AicOnDeviceIntelligence__should_forward_non_isolated_methods", true));
   }

   static {
      logger = LogTag.create("bul");
      unbindTimeoutFlags = ValueList.of(
              "AicOnDeviceIntelligence__intelligence_service_unbind_timeout_ms",
              "AicOnDeviceIntelligence__inference_service_unbind_timeout_ms",
              "AicOnDeviceIntelligence__on_device_intelligence_callback_idle_timeout_ms"
      );
   }
}
