/*
 * Session service adding only a log tag, which InferenceCallback mode 1 uses for its logs.
 */
package unnamed;

public final class CortanaService2 extends OnDeviceSessionBase {
   public static final LogTag logger;

   static {
      logger = LogTag.create("buo");
   }

   public CortanaService2(OnDeviceIntelligenceServiceOptions serviceOptions) {
      super(serviceOptions);
   }
}
