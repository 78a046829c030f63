/*
 * Session service that adds only a log tag, which InferenceStreamCallback uses when it reports
 * type-0 failures.
 */
package unnamed;

public class BaymaxService2 extends OnDeviceSessionBase {
   public static final LogTag logger;

   static {
      logger = LogTag.create("buh");
   }

   public BaymaxService2(OnDeviceIntelligenceServiceOptions serviceOptions) {
      super(serviceOptions);
   }
}
