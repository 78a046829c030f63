package com.google.android.apps.aicore.ulm;

/**
 * Callback invoked by native code while a response is generated.
 */
public interface StatefulSessionWrapper$Controller {

  /**
   * Receives generation progress; its int result is returned to the native caller.
   */
  int process(float progress);
}
