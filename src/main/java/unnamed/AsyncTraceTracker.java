/*
 * Emits Android async trace sections for four inference event pairs, merging nested begins and
 * ends of the same pair into one section. A static table gives each traced pair its section name,
 * and each instance counts open calls per pair and uses its own id as the section cookie. Pairs
 * with no name are ignored, and calls on one instance must stay balanced per pair.
 */
package unnamed;

import android.os.Trace;


import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class AsyncTraceTracker {
  private static final AtomicInteger sliceCounter = new AtomicInteger(0);

  private static final FdMap eventNames;

  /**
   * Comes from the shared atomic counter, so two trackers opening sections with the same name use
   * different cookies and stay apart.
   */
  private final int sliceId = sliceCounter.getAndIncrement();
  private final Map openSlices = new HashMap();

  static {
      FdMapBuilder builder = new FdMapBuilder();
      builder.put(InferenceMetricsReporter.INFERENCE, "aicore_inference");
      builder.put(InferenceMetricsReporter.RESPONSE_SAFETY_CHECK, "aicore_response_safety_check");
      builder.put(InferenceMetricsReporter.REQUEST_SAFETY_CHECK, "aicore_request_safety_check");
      builder.put(InferenceMetricsReporter.LOAD_INFERENCE_ENGINE, "aicore_load_inference_engine");
      eventNames = builder.build();
  }

  public final void endSlice(EventTypePair eventPair) {
      String eventName = (String) eventNames.get(eventPair);
      if (eventName == null) {
          return;
      }
      Integer sliceCount = (Integer) openSlices.getOrDefault(eventPair, 0);
      if (sliceCount == null) {
          return;
      }
      openSlices.put(eventPair, sliceCount.intValue() - 1);
      if (sliceCount.intValue() <= 0) {
          throw new IllegalStateException("Trying to close a slice without opening it");
      }
      if (sliceCount.intValue() == 1) {
          Trace.endAsyncSection(eventName, sliceId);
      }
  }

  public final void beginSlice(EventTypePair eventPair) {
      String eventName = (String) eventNames.get(eventPair);
      if (eventName == null) {
          return;
      }
      Integer sliceCount = (Integer) openSlices.getOrDefault(eventPair, 0);
      if (sliceCount == null) {
          return;
      }
      openSlices.put(eventPair, sliceCount.intValue() + 1);
      // Example: begin, begin, end, end on one pair moves the count 0, 1, 2, 1, 0, and only the
      // first begin and the last end reach Trace.
      if (sliceCount.intValue() == 0) {
          Trace.beginAsyncSection(eventName, sliceId);
      }
  }
}
