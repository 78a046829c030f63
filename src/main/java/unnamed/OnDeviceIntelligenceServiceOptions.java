/*
 * Value holder for the four inputs every session is built from: caller info, feature, context and
 * callback executor. The fields are public and mutable, and equals, hashCode and toString read
 * their current values. equals and hashCode call methods on each field, so they need all four
 * fields non-null; the no-argument constructor leaves them all null.
 */
package unnamed;

import android.app.ondeviceintelligence.Feature;
import android.content.Context;

import java.util.concurrent.ExecutorService;

public final class OnDeviceIntelligenceServiceOptions {
    /**
     * Read by CancellableServiceAdapter through the service as callerInfo when it starts a hint
     * task.
     */
    public IndexedListsPayload callerInfo;
    public Feature feature;
    public Context context;
    public ExecutorService callbackExecutor;

    /**
     * Leaves every field null; the four-argument constructor runs this first and then fills them
     * in.
     */
    public OnDeviceIntelligenceServiceOptions() {}

    public final Feature getFeature() {
        return this.feature;
    }

    public final Context getContext() {
        return this.context;
    }

    public final IndexedListsPayload getCallerInfo() {
        return this.callerInfo;
    }

    public final ExecutorService getCallbackExecutor() {
        return this.callbackExecutor;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The instanceof test makes a null argument, or one of any other type, return false.
        if (o instanceof OnDeviceIntelligenceServiceOptions) {
            OnDeviceIntelligenceServiceOptions other = (OnDeviceIntelligenceServiceOptions) o;
            // Compares this object's fields with the other object's getters. The chain stops at
            // the first mismatch, and a null field here throws instead of returning false.
            return this.callerInfo.equals(other.getCallerInfo()) &&
                    this.feature.equals(other.getFeature()) &&
                    this.context.equals(other.getContext()) &&
                    this.callbackExecutor.equals(other.getCallbackExecutor());
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Each step XORs in one field hash and multiplies by 1000003, with int overflow wrapping.
        // Example: a callerInfo hash of 0 gives 0^1000003 = 1000003, and 1000003 × 1000003 =
        // 1000006000009 wraps to -721379959 before the feature hash is XORed in.
        return ((((((this.callerInfo.hashCode() ^ 1000003) * 1000003) ^ this.feature.hashCode()) * 1000003) ^ this.context.hashCode()) * 1000003) ^ this.callbackExecutor.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        ExecutorService executorService = this.callbackExecutor;
        Context context = this.context;
        Feature feature = this.feature;
        String str = "OnDeviceIntelligenceServiceOptions{callerInfo=" + this.callerInfo +
                ", feature=" + feature +
                ", context=" + context +
                ", callbackExecutor=" + executorService + "}";
        return str;
    }

    /**
     * Chains to the no-argument constructor and then assigns all four fields in order. No null
     * check is made, so nulls passed here surface later in equals or hashCode.
     */
    public OnDeviceIntelligenceServiceOptions(IndexedListsPayload callerInfo, Feature feature, Context context, ExecutorService callbackExecutor) {
        this();
        this.callerInfo = callerInfo;
        this.feature = feature;
        this.context = context;
        this.callbackExecutor = callbackExecutor;
    }
}
