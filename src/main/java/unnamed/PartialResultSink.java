/*
 * Receives partial result bundles, accepts a consumer and reports whether it is active.
 */
package unnamed;

import android.os.Bundle;

import java.util.function.Consumer;

public interface PartialResultSink {
   void registerConsumer(Consumer consumer);

   void deliverPartialResult(Bundle bundle);

   boolean isActive();
}
