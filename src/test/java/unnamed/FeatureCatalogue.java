package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.DeviceConfig;
import android.util.Base64;

import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.net.InetSocketAddress;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.HexFormat;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Sets the feature catalogue through the flag host, as the server's flags would, and makes features ready to run. */
final class FeatureCatalogue {
    private FeatureCatalogue() {
    }

    /**
     * A feature of a FeatureType and FeatureVariant (their numbers are one above the proto's) taking text,
     * runnable: its model's executor file is "model.bin", the one file of its group.
     */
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
        return executor(builder.build(), "model.bin");
    }

    /** The feature with the name of the model file the engine runs, within the model's group. */
    static EngineConfig executor(EngineConfig feature, String modelFile) {
        GeneratedBuilder executor = ExecutorSpec.DEFAULT_INSTANCE.newBuilder();
        ((ExecutorSpec) executor.instance).fileName = modelFile;
        GeneratedBuilder spec = feature.modelSpec.toBuilder();
        ((ModelSpec) spec.instance).executor = (ExecutorSpec) executor.build();
        GeneratedBuilder builder = feature.toBuilder();
        ((EngineConfig) builder.instance).modelSpec = (ModelSpec) spec.build();
        return (EngineConfig) builder.build();
    }

    /** The feature with the prompt template (and the tones) of its runtime config. */
    static EngineConfig prompted(EngineConfig feature, String template, String... tones) {
        GeneratedBuilder runtime = RuntimeConfig.DEFAULT_INSTANCE.newBuilder();
        ((RuntimeConfig) runtime.instance).template = template;
        ((RuntimeConfig) runtime.instance).promptTemplate = template;
        ((RuntimeConfig) runtime.instance).tones = String.join("|", tones);
        GeneratedBuilder builder = feature.toBuilder();
        ((EngineConfig) builder.instance).runtimeConfig = (RuntimeConfig) runtime.build();
        return (EngineConfig) builder.build();
    }

    /**
     * Lets only the given installed package see the feature: its parameters carry an allowlist entry
     * of the package and the SHA-256 digest of its signer.
     */
    static EngineConfig restrictTo(EngineConfig feature, String packageName) throws Exception {
        GeneratedBuilder entry = AllowlistConfig.DEFAULT_INSTANCE.newBuilder();
        AllowlistConfig allowlist = (AllowlistConfig) entry.instance;
        allowlist.packages = ProtoMessage.mutableCopy(allowlist.packages);
        allowlist.packages.add(packageName);
        android.content.pm.Signature signer = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(packageName,
                PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getSigningCertificateHistory()[0];
        allowlist.digests = ProtoMessage.mutableCopy(allowlist.digests);
        allowlist.digests.add(HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(signer.toByteArray())));
        GeneratedBuilder parameters = FeatureConfig.DEFAULT_INSTANCE.newBuilder();
        FeatureConfig config = (FeatureConfig) parameters.instance;
        config.entries = ProtoMessage.mutableCopy(config.entries);
        config.entries.add(entry.build());
        set("AicFeatures__parameters_" + feature.featureName, parameters.build());
        GeneratedBuilder builder = feature.toBuilder();
        ((EngineConfig) builder.instance).presence |= 32;
        return builder.build();
    }

    /** The list of features, as the catalogue flag holds it. */
    static FeaturesProto catalogue(EngineConfig... features) {
        GeneratedBuilder builder = FeaturesProto.DEFAULT_INSTANCE.newBuilder();
        FeaturesProto proto = (FeaturesProto) builder.instance;
        proto.features = ProtoMessage.mutableCopy(proto.features);
        for (EngineConfig feature : features) {
            proto.features.add(feature);
        }
        return (FeaturesProto) builder.build();
    }

    static void publish(EngineConfig... features) {
        set("AicFeatures__features", catalogue(features));
    }

    /** Publishes one chat feature, "summarizer" (id 10101), whose model the returned server serves. */
    static HttpServer publishChatFeature() throws Exception {
        return publishServed(feature(10101, "summarizer", FeatureType.CHAT, FeatureVariant.STANDARD, 3));
    }

    /** Publishes the features and the manifest of their models, which the returned server serves. */
    static HttpServer publishServed(EngineConfig... features) throws Exception {
        byte[] model = "stand-in model weights".getBytes();
        HttpServer server = serve(model);
        publish(features);
        manifest("http://127.0.0.1:" + server.getAddress().getPort() + "/model.bin", model, features);
        return server;
    }

    /** Publishes the features, downloads their models from a local server and returns the client's service. */
    static AICoreService ready(EngineConfig... features) throws Exception {
        byte[] model = "stand-in model weights".getBytes();
        HttpServer server = serve(model);
        try {
            publish(features);
            manifest("http://127.0.0.1:" + server.getAddress().getPort() + "/model.bin", model, features);
            AICoreService service = ClientConnectTest.connect();
            for (FeatureId id : service.getAvailableFeatures()) {
                download(service, id);
            }
            return service;
        } finally {
            server.stop(0);
        }
    }

    /** Downloads the feature's model, driving the main looper meanwhile; the feature is then available. */
    static void download(AICoreService service, FeatureId feature) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        service.downloadFeatureWithListener2(feature, new DownloadListener2Stub() {
            @Override public void onStarted(String name, long size) { }
            @Override public void onProgress(String name, long bytes) { }
            @Override public void onComplete(String name) { done.countDown(); }
            @Override public void onError(String name, int code, String message) { done.countDown(); }
        });
        for (int i = 0; i < 200 && done.getCount() > 0; i++) {
            ShadowLooper.idleMainLooper();
            done.await(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(3, service.getStatus(feature));
    }

    static FeatureId id(AICoreService service, int featureId) throws Exception {
        for (FeatureId id : service.getAvailableFeatures()) {
            if (id.id == featureId) {
                return id;
            }
        }
        throw new AssertionError("no feature " + featureId);
    }

    /** Waits for the next answer, driving the main looper meanwhile. */
    static Object next(LinkedBlockingQueue<Object> answers) throws Exception {
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper();
            Object answer = answers.poll(100, TimeUnit.MILLISECONDS);
            if (answer != null) {
                return answer;
            }
        }
        throw new AssertionError("no answer");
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

    /** The MDD manifest: one file group per feature model, each with its one file at the URL. */
    static void manifest(String url, byte[] body, EngineConfig... features) throws Exception {
        StringBuilder sha1 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(body)) {
            sha1.append(String.format("%02x", b));
        }
        GeneratedBuilder list = GroupList.DEFAULT_INSTANCE.newBuilder();
        GroupList groups = (GroupList) list.instance;
        groups.entries = ProtoMessage.mutableCopy(groups.entries);
        for (EngineConfig feature : features) {
            GeneratedBuilder file = DataFile.DEFAULT_INSTANCE.newBuilder();
            DataFile data = (DataFile) file.instance;
            data.fileId = "model.bin";
            data.urlToDownload = url;
            data.byteSize = body.length;
            data.checksum = sha1.toString();
            GeneratedBuilder key = FileGroupKey.DEFAULT_INSTANCE.newBuilder();
            FileGroupKey groupKey = (FileGroupKey) key.instance;
            groupKey.groupName = feature.featureName + "_model";
            groupKey.buildId = 1;
            groupKey.files = ProtoMessage.mutableCopy(groupKey.files);
            groupKey.files.add(file.build());
            GeneratedBuilder entry = GroupEntry.DEFAULT_INSTANCE.newBuilder();
            ((GroupEntry) entry.instance).key = key.build();
            groups.entries.add(entry.build());
        }
        set("AicModels__mdd_manifest_config", list.build());
    }

    static void set(String flag, ProtoMessage value) {
        DeviceConfig.setProperty("aicore", flag, Base64.encodeToString(value.toByteArray(), Base64.NO_WRAP), false);
    }

    /** The PKCS#8 private half of the key whose public half IndexedLambda (index 6) verifies with. */
    private static final String FEATURE_SIGNING_KEY = "MIGHAgEAMBMGByqGSM49AgEGCCqGSM49AwEHBG0wawIBAQQg1GQla1/O+QvQvEfqHG6sCzOSmeZ3/bHMp3dqDjYpXbehRANCAAQOertstLGbBbxzYPf3Dua6OALo5qNXuYJEaVMQKCoS+EGluiCrESMSI43xPZQf5t9HVTidsjzS0L5McN+T5iUN";

    /** Publishes the features as the server does with integrity on: one signed entry of the list flag. */
    static void publishSigned(EngineConfig... features) throws Exception {
        byte[] bytes = catalogue(features).toByteArray();
        Signature signer = Signature.getInstance("SHA256withECDSA");
        signer.initSign(KeyFactory.getInstance("EC").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(FEATURE_SIGNING_KEY, 0))));
        signer.update(bytes);
        GeneratedBuilder header = FeatureHeader.DEFAULT_INSTANCE.createBuilder();
        ((FeatureHeader) header.instance).hashBytes = ByteString.copyFrom(MessageDigest.getInstance("SHA-256").digest(bytes));
        ((FeatureHeader) header.instance).signature = ByteString.copyFrom(signer.sign());
        GeneratedBuilder signed = SignedFeature.DEFAULT_INSTANCE.createBuilder();
        ((SignedFeature) signed.instance).header = (FeatureHeader) header.build();
        ((SignedFeature) signed.instance).bytes = ByteString.copyFrom(bytes);
        GeneratedBuilder outer = FeaturesProto.DEFAULT_INSTANCE.createBuilder();
        ((FeaturesProto) outer.instance).entries = ProtoMessage.mutableCopy(ProtoList.EMPTY);
        ((FeaturesProto) outer.instance).entries.add(signed.build());
        DeviceConfig.setProperty("aicore", "AicFeatures__enable_feature_integrity", "true", false);
        set("AicFeatures__features", outer.build());
    }

    /**
     * Calls a service as a client in another app does: through its binder, with the callback's binder. The
     * client's descriptors are closed once written, as the parcel holds their duplicates (Robolectric lets
     * only one copy work).
     */
    static void call(IInterface service, String descriptor, int code, Parcelable request, IBinder callback,
            Closeable... sent) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        ParcelUtil.writeParcelable(data, request);
        data.writeStrongBinder(callback);
        for (Closeable file : sent) {
            file.close();
        }
        service.asBinder().transact(code, data, reply, 0);
        reply.readException();
    }

    /** A client's callback binder: code 2 brings a result read with the creator, code 3 an error code. */
    static Binder callback(String descriptor, Parcelable.Creator<?> creator, LinkedBlockingQueue<Object> answers) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(descriptor);
                answers.add(code == 2 ? ParcelUtil.readParcelable(data, creator) : data.readInt());
                reply.writeNoException();
                return true;
            }
        };
    }
}
