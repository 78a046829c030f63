/*
 * Declares a class whose one private method always throws IllegalStateException rather than
 * returning an amd.
 */
package com.google.android.gms.common.api.internal;

import unnamed.amc;
import unnamed.amd;

public class LifecycleCallback {
    private static amd getChimeraLifecycleFragmentImpl(amc activity) {
        throw new IllegalStateException("Method not available in SDK.");
    }
}
