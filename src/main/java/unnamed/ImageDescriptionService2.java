/*
 * Session service adding only a log tag, which ImageDescriptionCallback uses for its failure logs.
 */
package unnamed;

public class ImageDescriptionService2 extends OnDeviceSessionBase {
   public static final LogTag logger = LogTag.create("bur");

   public ImageDescriptionService2(OnDeviceIntelligenceServiceOptions serviceOptions) {
      super(serviceOptions);
   }
}
