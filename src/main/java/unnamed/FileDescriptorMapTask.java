package unnamed;

import android.app.ondeviceintelligence.Feature;
import android.os.PersistableBundle;

import com.google.android.apps.aicore.service.isolated.AiCoreIntelligenceService;

import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * Answers the sandbox's file descriptor map requests. Id -1003 asks for the visibility of the uid
 * in "caller_uid", which the map carries as its key. Any other id is looked up in the file store
 * by id and "feature_version_id" (-1001 stands for all features), and the store's map is handed
 * over, or the model proto for MATERIALIZED_MODEL_PROTO requests.
 */
public final class FileDescriptorMapTask implements Runnable {
    private final AiCoreIntelligenceService service;
    private final Feature feature;
    private final Consumer consumer;

    public FileDescriptorMapTask(AiCoreIntelligenceService service, Feature feature, Consumer consumer) {
        this.service = service;
        this.feature = feature;
        this.consumer = consumer;
    }

    @Override
    public final void run() {
        try {
            answer();
        } catch (Exception e) {
            new DispatchRunnable(feature, consumer, 10).run();
            throw new IllegalStateException(e);
        }
    }

    private void answer() throws Exception {
        PersistableBundle params = feature.getFeatureParams();
        if (feature.getId() == -1003) {
            String code = service.modelStore.getCallerVisibility(params.getInt("caller_uid")).code;
            consumer.accept(FdMap.of(code, CompatUtils.pipeString(code, service.callbackExecutor)));
            return;
        }
        EngineConfig config = feature.getId() == -1001 ? allFeatures() : service.featureStore.getFeature(feature.getId(), params.getInt("feature_version_id"));
        if (config == null) {
            new DispatchRunnable(feature, consumer, 10).run();
        } else if (FileRequestType.MATERIALIZED_MODEL_PROTO.name().equals(params.getString("get_feature_file_descriptor_map_type"))) {
            consumer.accept(new CallbackFunction(service, 2).apply(config.modelConfig == null ? ModelConfig.DEFAULT_INSTANCE : config.modelConfig));
        } else {
            consumer.accept(FutureUtil.getWithTimeout(service.featureStore.download(config, false), Exception.class, 120L, TimeUnit.SECONDS));
        }
    }

    /** The store answers the config with id -1001 with every feature it knows. */
    private static EngineConfig allFeatures() {
        GeneratedBuilder builder = EngineConfig.DEFAULT_INSTANCE.createBuilder();
        builder.ensureMutable();
        ((EngineConfig) builder.instance).featureId = -1001;
        return builder.build();
    }
}
