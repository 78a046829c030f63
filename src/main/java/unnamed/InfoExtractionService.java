/*
 * Session service adding only a log tag, which InferenceCallback mode 0 uses for its logs.
 */
package unnamed;

public class InfoExtractionService extends OnDeviceSessionBase {
   public static final LogTag logger = LogTag.create("buu");

   public InfoExtractionService(OnDeviceIntelligenceServiceOptions serviceOptions) {
      super(serviceOptions);
   }
}
