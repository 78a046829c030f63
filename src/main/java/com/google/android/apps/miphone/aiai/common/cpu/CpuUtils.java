/*
 * Loads the cpuutils native library once, during class initialization, and records whether it
 * loaded in libraryLoaded instead of failing. It also picks a smallCoreConfig value from the
 * device name. Calling setAffinityToSpecifiedCores when libraryLoaded is false throws
 * UnsatisfiedLinkError.
 */
package com.google.android.apps.miphone.aiai.common.cpu;

import android.os.Build;

import unnamed.AiAiLogTags;
import unnamed.Logger;

/** Provides utilities access to the CPU */
public final class CpuUtils {
  public static final Logger logger = AiAiLogTags.tag;

  public static native int setAffinityToSpecifiedCores(int tid, int cores);

  public static final boolean libraryLoaded;
  public static final int smallCoreConfig;

  static {
    boolean successful;
    try {
      System.loadLibrary("cpuutils");
      successful = true;
    } catch (UnsatisfiedLinkError e) {
      logger
          .atSevere()
          .withCause(e)
          .withSiteId(455)
          .log("Native code library failed to load.");
      successful = false;
    }
    libraryLoaded = successful;

    // Pick the small-core config for known devices.
    int productIndex;
    // Build.DEVICE is matched as an exact string, so "bonito" gives index 3, which the next switch
    // turns into config 5.
    switch (Build.DEVICE) {
      case "sailfish":
        productIndex = 0;
        break;
      case "marlin":
        productIndex = 1;
        break;
      case "sargo":
        productIndex = 2;
        break;
      case "bonito":
        productIndex = 3;
        break;
      case "sunfish":
        productIndex = 4;
        break;
      case "bramble":
        productIndex = 5;
        break;
      case "redfin":
        productIndex = 6;
        break;
      default:
        productIndex = -1;
        break;
    }
    // sailfish and marlin get config 1, the other listed devices get 5, and any unlisted device
    // gets 3.
    switch (productIndex) {
      case 0:
      case 1:
        smallCoreConfig = 1;
        break;
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
        smallCoreConfig = 5;
        break;
      default:
        smallCoreConfig = 3;
        break;
    }
  }
}
