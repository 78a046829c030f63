package com.google.android.apps.aicore.ulm;

import com.google.android.apps.aicore.base.InferenceException;

/**
 * Consumer for the stream response
 */
public interface StatefulSessionWrapper$ControllingStreamingConsumer {

  /**
   * Receives each streamed piece of text with progress; its int result is returned to native code.
   */
  int accept(String text, float progress) throws InferenceException;
}
