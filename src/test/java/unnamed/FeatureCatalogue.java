package unnamed;

import android.provider.DeviceConfig;
import android.util.Base64;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.security.MessageDigest;

/** Sets the feature catalogue through the flag host, as the server's flags would. */
final class FeatureCatalogue {
    private FeatureCatalogue() {
    }

    /** A feature of a FeatureType and FeatureVariant (their numbers are one above the proto's) taking text. */
    static EngineConfig feature(int id, String name, int type, int variant, int version) {
        GeneratedBuilder text = OptionSet.DEFAULT_INSTANCE.newBuilder();
        ((OptionSet) text.instance).bitField |= 2;
        GeneratedBuilder definition = FeatureDefinition.DEFAULT_INSTANCE.newBuilder();
        ((FeatureDefinition) definition.instance).textOptions = text.build();
        GeneratedBuilder builder = EngineConfig.DEFAULT_INSTANCE.newBuilder();
        EngineConfig config = (EngineConfig) builder.instance;
        config.featureId = id;
        config.featureName = name;
        config.featureType = type - 1;
        config.featureVariant = variant - 1;
        config.featureVersion = version;
        config.definition = definition.build();
        GeneratedBuilder model = ModelSpec.DEFAULT_INSTANCE.newBuilder();
        ((ModelSpec) model.instance).fullName = name + "_model";
        ((ModelSpec) model.instance).presenceBits |= 8;
        GeneratedBuilder models = ModelConfig.DEFAULT_INSTANCE.newBuilder();
        ((ModelConfig) models.instance).overrideModel = model.build();
        config.modelConfig = models.build();
        config.presenceBits |= 4;
        GeneratedBuilder spec = ModelSpec.DEFAULT_INSTANCE.newBuilder();
        ((ModelSpec) spec.instance).baseName = name + "_model";
        config.modelSpec = spec.build();
        return builder.build();
    }

    /** Lets only the given package see the feature: its parameters carry an allowlist entry. */
    static EngineConfig restrictTo(EngineConfig feature, String packageName) {
        GeneratedBuilder entry = AllowlistConfig.DEFAULT_INSTANCE.newBuilder();
        AllowlistConfig allowlist = (AllowlistConfig) entry.instance;
        allowlist.packages = ProtoMessage.mutableCopy(allowlist.packages);
        allowlist.packages.add(packageName);
        GeneratedBuilder parameters = FeatureConfig.DEFAULT_INSTANCE.newBuilder();
        FeatureConfig config = (FeatureConfig) parameters.instance;
        config.entries = ProtoMessage.mutableCopy(config.entries);
        config.entries.add(entry.build());
        set("AicFeatures__parameters_" + feature.featureName, parameters.build());
        GeneratedBuilder builder = feature.toBuilder();
        ((EngineConfig) builder.instance).presence |= 32;
        return builder.build();
    }

    static void publish(EngineConfig... features) {
        GeneratedBuilder builder = FeaturesProto.DEFAULT_INSTANCE.newBuilder();
        FeaturesProto proto = (FeaturesProto) builder.instance;
        proto.features = ProtoMessage.mutableCopy(proto.features);
        for (EngineConfig feature : features) {
            proto.features.add(feature);
        }
        set("AicFeatures__features", builder.build());
    }

    /** Publishes one chat feature, "summarizer" (id 10101), whose model the returned server serves. */
    static HttpServer publishChatFeature() throws Exception {
        byte[] model = "stand-in model weights".getBytes();
        HttpServer server = serve(model);
        publish(feature(10101, "summarizer", FeatureType.CHAT, FeatureVariant.STANDARD, 3));
        manifest("summarizer_model", "http://127.0.0.1:" + server.getAddress().getPort() + "/model.bin", model);
        return server;
    }

    /** Serves the body at every path on 127.0.0.1, on a free port. */
    static HttpServer serve(byte[] body) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** The MDD manifest: one file group per feature model, its one file at the URL. */
    static void manifest(String group, String url, byte[] body) throws Exception {
        StringBuilder sha1 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(body)) {
            sha1.append(String.format("%02x", b));
        }
        GeneratedBuilder file = DataFile.DEFAULT_INSTANCE.newBuilder();
        DataFile data = (DataFile) file.instance;
        data.fileId = "model.bin";
        data.urlToDownload = url;
        data.byteSize = body.length;
        data.checksum = sha1.toString();
        GeneratedBuilder key = FileGroupKey.DEFAULT_INSTANCE.newBuilder();
        FileGroupKey groupKey = (FileGroupKey) key.instance;
        groupKey.groupName = group;
        groupKey.buildId = 1;
        groupKey.files = ProtoMessage.mutableCopy(groupKey.files);
        groupKey.files.add(file.build());
        GeneratedBuilder entry = GroupEntry.DEFAULT_INSTANCE.newBuilder();
        ((GroupEntry) entry.instance).key = key.build();
        GeneratedBuilder list = GroupList.DEFAULT_INSTANCE.newBuilder();
        GroupList groups = (GroupList) list.instance;
        groups.entries = ProtoMessage.mutableCopy(groups.entries);
        groups.entries.add(entry.build());
        set("AicModels__mdd_manifest_config", list.build());
    }

    static void set(String flag, ProtoMessage value) {
        DeviceConfig.setProperty("aicore", flag, Base64.encodeToString(value.toByteArray(), Base64.NO_WRAP), false);
    }
}
