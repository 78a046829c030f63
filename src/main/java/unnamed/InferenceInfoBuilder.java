package unnamed;

import android.app.ondeviceintelligence.Feature;
import android.app.ondeviceintelligence.OnDeviceIntelligenceException;
import android.os.Binder;
import android.os.Parcel;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/** Runs the OnDeviceIntelligence service's tasks. */
public final class InferenceInfoBuilder {
    public static final LogTag instance = LogTag.forName("InferenceInfoBuilder");
    public static final LogTag LOGGER = instance;
    public static final LogTag logger = instance;

    private InferenceInfoBuilder() {
    }

    /** The inference-info record of a result; info already carries its feature version (field 38). */
    public static Record buildInfo(int featureVersion, AccountSettings info) {
        return new Record(info);
    }

    /** Its bytes are the statistics' parcel form, the one InferenceStats records too. */
    public static final class Record {
        private final AccountSettings info;

        Record(AccountSettings info) {
            this.info = info;
        }

        public byte[] f() {
            Parcel parcel = Parcel.obtain();
            try {
                info.writeToParcel(parcel, 0);
                return parcel.marshall();
            } finally {
                parcel.recycle();
            }
        }
    }

    /** Runs task on executor; a throwable it raises is logged and, if onFailure is given, handed to it. */
    public static void dispatch(Runnable task, Executor executor, Consumer onFailure) {
        executor.execute(new DispatchRunnable(task, onFailure, 11));
    }

    /**
     * The platform's error code for an engine error code. Codes 1 to 15 mean the same on both sides
     * (3 bad request, 6 IPC error, 7 cancelled, 14 internal, ...); the others are unknown (1).
     */
    public static int fromCode(int errorCode) {
        return errorCode >= 1 && errorCode <= 15 ? errorCode : 1;
    }

    /** The engine's error code of a failure the sandbox reported (it keeps it under "error_code"). */
    public static int toErrorCode(OnDeviceIntelligenceException exception) {
        return exception.getErrorParams().getInt("error_code", exception.getErrorCode());
    }

    public static int fromException(OnDeviceIntelligenceException exception) {
        return toErrorCode(exception);
    }

    /**
     * Calls the platform for a client as AICore itself: the client's binder identity is cleared for
     * the call, since the platform serves AICore's own features.
     */
    public static void withFeature(IndexedListsPayload callerInfo, Feature feature, FeatureListener listener) {
        long identity = Binder.clearCallingIdentity();
        try {
            listener.onFeatureChanged(feature);
        } finally {
            Binder.restoreCallingIdentity(identity);
        }
    }
}
