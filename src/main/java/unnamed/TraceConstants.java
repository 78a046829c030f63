package unnamed;

import android.content.Context;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/** The main process's message stores, each opened through the graph's store factory. */
public final class TraceConstants {
    /** The label of each device tier; UNKNOWN carries none. */
    public static final Map DEVICE_TIER_LABELS = new EnumMap(DeviceTier.class);

    private TraceConstants() {
    }

    /** A data release's labels from its build and device metadata, which hold no fields yet. */
    public static Map buildLabels(BuildMetadata build, DeviceMetadata device) {
        return new HashMap();
    }

    /** The model configs of downloaded features (AiCoreFeatureManager.secondaryHandler). */
    public static TimeSource createFileStore(Context context, TaskSchedulerFactory factory) {
        return open(context, factory, "ModelConfig.pb", ModelConfig.DEFAULT_INSTANCE);
    }

    /** The base model switch state (AiCoreFeatureManager.primaryHandler). */
    public static TimeSource createFileWriter(Context context, TaskSchedulerFactory factory) {
        return open(context, factory, "SwitchTimeEvent.pb", SwitchTimeEvent.DEFAULT_INSTANCE);
    }

    /** The feature ids the preloader works from (Preloader.store). */
    public static TimeSource createFileReader(Context context, TaskSchedulerFactory factory) {
        return open(context, factory, "Int64ListMessage.pb", Int64ListMessage.DEFAULT_INSTANCE);
    }

    /** The first commit holds no body for this check (SwitchSupplier kinds 2 and 3). */
    public static boolean isDeviceEligible(ModelFlags flags) {
        throw new IllegalStateException("No device eligibility check");
    }

    private static TimeSource open(Context context, TaskSchedulerFactory factory, String fileName, ProtoMessage schema) {
        ConfigUriBuilder uri = new ConfigUriBuilder(context);
        uri.setModule("aicore");
        uri.setFileName(fileName);
        return factory.create(TaskRequest.newBuilder().setUri(uri.build()).setSchema(schema).build());
    }
}
