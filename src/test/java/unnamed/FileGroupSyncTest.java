package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The feature manager keeps MDD's file groups in step with the manifest config flag. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FileGroupSyncTest {
    static List<String> groups(MddManager2 mdd) throws Exception {
        List<String> names = new ArrayList<>();
        for (Object group : (List) mdd.getFileGroupsByFilter(FileGroupRequest.newBuilder().setIncludePending(true).build()).get()) {
            names.add(((FileGroup) group).groupName + (((FileEntry) ((FileGroup) group).files.get(0)).downloaded ? ":done" : ":pending"));
        }
        java.util.Collections.sort(names);
        return names;
    }

    @Test
    public void manifestGroupsAreAddedDownloadedAndStaleOnesRemoved() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        byte[] body = "model bytes".getBytes();
        HttpServer server = FeatureCatalogue.serve(body);
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            FeatureHost.flag("AicModels__protected_download_v2_enabled", "true");
            FeatureHost.manifest(FeatureHost.group("features_directory", 7, url + "/dir/features.pb", body),
                    FeatureHost.group("feature_100", 7, url + "/feature_100/model.bin", body));
            AiCoreInjector graph = (AiCoreInjector) ((ComponentApplication) app).getComponentManager().e();
            AiCoreFeatureManager manager = (AiCoreFeatureManager) graph.earlyDownloadCoordinator.get();
            MddManager2 mdd = (MddManager2) graph.fileStore.get();

            // The populator adds the manifest's directory group; a feature's group waits for a
            // download request.
            manager.getAllKnownFeatures().get(30, TimeUnit.SECONDS);
            assertEquals(List.of("features_directory:pending"), groups(mdd));

            // A download request records the feature, has the populator add its group and fetches
            // the group's file from the server.
            assertEquals(0, manager.processDownload(FeatureCatalogue.feature(100, "summarizer", FeatureType.CHAT, FeatureVariant.STANDARD, 1), Optional.empty()).get());
            for (int i = 0; i < 200 && !groups(mdd).contains("feature_100:done"); i++) {
                Thread.sleep(50);
            }
            assertEquals(List.of("feature_100:done", "features_directory:pending"), groups(mdd));

            // Groups of an older manifest: one named by the stale-groups flag is removed ...
            mdd.fetchFileGroupAsync(FileGroupRequest.newBuilder().setGroup(FeatureHost.group("feature_300", 6, url + "/old/model.bin", body)).build()).get();
            mdd.fetchFileGroupAsync(FileGroupRequest.newBuilder().setGroup(FeatureHost.group("feature_400", 6, url + "/old/model.bin", body)).build()).get();
            FeatureHost.flag("AicModels__stale_filegroups_to_remove", "feature_300");
            for (Object removal : manager.toFileEntries(manager.flags.getStaleFilegroups())) {
                ((ListenableFuture) removal).get(30, TimeUnit.SECONDS);
            }
            assertEquals(List.of("feature_100:done", "feature_400:pending", "features_directory:pending"), groups(mdd));

            // ... and, with removal of groups outside the manifest on, the next refresh drops the
            // other while the manifest's groups stay.
            FeatureHost.flag("AicModels__mdd_remove_filegroups_not_in_manifest_enabled", "true");
            manager.getAllKnownFeatures().get(30, TimeUnit.SECONDS);
            assertEquals(List.of("feature_100:done", "features_directory:pending"), groups(mdd));
        } finally {
            server.stop(0);
        }
    }

    /** The group with a FeatureExperiment in its metadata that names its base model. */
    static FileGroupKey onBaseModel(FileGroupKey group, String baseModel) {
        GeneratedBuilder config = ExperimentConfig.DEFAULT_INSTANCE.createBuilder();
        config.copyOnWrite();
        ((ExperimentConfig) config.instance).presenceBits = baseModel.isEmpty() ? 0 : 8;
        ((ExperimentConfig) config.instance).modelName = baseModel;
        GeneratedBuilder settings = EngineSettings.DEFAULT_INSTANCE.createBuilder();
        settings.copyOnWrite();
        ((EngineSettings) settings.instance).experimentConfig = (ExperimentConfig) config.build();
        GeneratedBuilder engine = EngineConfig.DEFAULT_INSTANCE.createBuilder();
        engine.copyOnWrite();
        ((EngineConfig) engine.instance).engineSettings = (EngineSettings) settings.build();
        GeneratedBuilder experiment = FeatureExperimentProto.DEFAULT_INSTANCE.createBuilder();
        experiment.copyOnWrite();
        ((FeatureExperimentProto) experiment.instance).engineConfig = (EngineConfig) engine.build();
        GeneratedBuilder any = AnyProto.DEFAULT_INSTANCE.createBuilder();
        any.copyOnWrite();
        ((AnyProto) any.instance).typeUrl = "type.googleapis.com/com.google.android.apps.aicore.base.proto.FeatureExperiment";
        ((AnyProto) any.instance).value = ((FeatureExperimentProto) experiment.build()).toByteString();
        GeneratedBuilder key = FileGroupKey.DEFAULT_INSTANCE.createBuilder();
        key.mergeFrom(group);
        key.copyOnWrite();
        ((FileGroupKey) key.instance).metadata = (AnyProto) any.build();
        ((FileGroupKey) key.instance).bitField0 |= 0x10;
        return (FileGroupKey) key.build();
    }

    /** Sets the manifest to the directory and feature 100 of that build, on that base model. */
    static void manifest(String url, byte[] body, long build, String baseModel) throws Exception {
        FeatureHost.manifest(FeatureHost.group("features_directory", build, url + "/dir" + build + "/features.pb", body),
                onBaseModel(FeatureHost.group("feature_100", build, url + "/" + baseModel + build + "/model.bin", body), baseModel));
    }

    @Test
    public void aNewBuildIsADataUpdateAndANewBaseModelASwitch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        byte[] body = "model bytes".getBytes();
        HttpServer server = FeatureCatalogue.serve(body);
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            FeatureHost.flag("AicModels__protected_download_v2_enabled", "true");
            FeatureHost.flag("AicModels__protected_download_v2_safe_base_model_switch_enabled", "true");
            manifest(url, body, 7, "base-a");
            AiCoreInjector graph = (AiCoreInjector) ((ComponentApplication) app).getComponentManager().e();
            AiCoreFeatureManager manager = (AiCoreFeatureManager) graph.earlyDownloadCoordinator.get();
            MddManager2 mdd = (MddManager2) graph.fileStore.get();
            WorkScheduler scheduler = WorkScheduler.getInstance(app);
            EngineConfig feature = FeatureCatalogue.feature(100, "summarizer", FeatureType.CHAT, FeatureVariant.STANDARD, 1);

            // No switch pending: the requested feature downloads on base model a.
            manager.getAllKnownFeatures().get(30, TimeUnit.SECONDS);
            assertEquals(0, manager.processDownload(feature, Optional.empty()).get());
            for (int i = 0; i < 200 && !groups(mdd).contains("feature_100:done"); i++) {
                Thread.sleep(50);
            }
            assertEquals(List.of("feature_100:done", "features_directory:pending"), groups(mdd));

            // A new build whose experiment names no base model is no switch.
            manifest(url, body, 8, "");
            manager.getAllKnownFeatures().get(30, TimeUnit.SECONDS);
            assertTrue(scheduler.getWorkForUniqueName("IMMEDIATE_AICORE_SHUTDOWN_WORK").isEmpty());

            // A new build on the same base model is no switch: its group is added to download.
            manifest(url, body, 8, "base-a");
            manager.getAllKnownFeatures().get(30, TimeUnit.SECONDS);
            assertEquals(List.of("feature_100:done", "feature_100:pending", "features_directory:pending"), groups(mdd));
            assertTrue(scheduler.getWorkForUniqueName("IMMEDIATE_AICORE_SHUTDOWN_WORK").isEmpty());

            // The periodic task downloads build 8. With consistent data update on, the data state
            // takes it as active and build 9 as the next one: a data update, whose restart is asked
            // for. With removal of groups outside the manifest on, a group of neither build is
            // removed and the downloaded ones stay.
            manager.schedulePeriodicTask().get(30, TimeUnit.SECONDS);
            mdd.fetchFileGroupAsync(FileGroupRequest.newBuilder().setGroup(FeatureHost.group("feature_200", 6, url + "/old/model.bin", body)).build()).get();
            FeatureHost.flag("AicModels__enable_consistent_data_update", "true");
            FeatureHost.flag("AicModels__mdd_remove_filegroups_not_in_manifest_enabled", "true");
            manager.getAllKnownFeatures().get(30, TimeUnit.SECONDS);
            assertTrue(scheduler.getWorkForUniqueName("DATA_UPDATE_AICORE_SHUTDOWN_WORK").isEmpty());
            manifest(url, body, 9, "base-a");
            manager.getAllKnownFeatures().get(30, TimeUnit.SECONDS);
            assertEquals(1, scheduler.getWorkForUniqueName("DATA_UPDATE_AICORE_SHUTDOWN_WORK").size());
            assertTrue(scheduler.getWorkForUniqueName("IMMEDIATE_AICORE_SHUTDOWN_WORK").isEmpty());
            assertEquals(List.of("feature_100:done", "feature_100:pending", "features_directory:done", "features_directory:pending"), groups(mdd));
            FeatureHost.flag("AicModels__enable_consistent_data_update", "false");
            FeatureHost.flag("AicModels__mdd_remove_filegroups_not_in_manifest_enabled", "false");
            manager.schedulePeriodicTask().get(30, TimeUnit.SECONDS);

            // A build on another base model is a switch: the groups MDD holds are downloaded, so the
            // switch shutdown is scheduled, and downloads wait for the switch.
            manifest(url, body, 10, "base-b");
            manager.getAllKnownFeatures().get(30, TimeUnit.SECONDS);
            List<WorkScheduler.Work> works = scheduler.getWorkForUniqueName("IMMEDIATE_AICORE_SHUTDOWN_WORK");
            assertEquals(1, works.size());
            assertEquals(300_000L, works.get(0).item.initialDelayMillis);
            assertTrue(works.get(0).item.constraints.batteryNotLow);
            assertEquals(1, manager.processDownload(feature, Optional.empty()).get());
        } finally {
            server.stop(0);
        }
    }

    /** Two chat features of one type and variant: the client's id names each one's own model group. */
    @Test
    public void eachChatFeatureReadsAndDownloadsItsOwnGroups() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        byte[] model = "stand-in model weights".getBytes();
        HttpServer server = FeatureCatalogue.serve(model);
        server.createContext("/count", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(200, model.length);
            exchange.getResponseBody().write(model);
            exchange.close();
        });
        try {
            EngineConfig first = FeatureCatalogue.feature(10101, "chat", FeatureType.CHAT, FeatureVariant.STANDARD, 3);
            EngineConfig second = FeatureCatalogue.feature(10102, "chat_two", FeatureType.CHAT, FeatureVariant.STANDARD, 1);
            FeatureCatalogue.publish(first, second);
            FeatureCatalogue.manifest("http://127.0.0.1:" + server.getAddress().getPort() + "/count/model.bin", model, first, second);
            AICoreService service = ClientConnectTest.connect();
            FeatureCatalogue.download(service, FeatureCatalogue.id(service, 10101));
            assertEquals(1, requests.get());
            FeatureId other = FeatureCatalogue.id(service, 10102);
            assertEquals(1, service.getStatus(other));
            FeatureCatalogue.download(service, other);
            assertEquals(2, requests.get());
        } finally {
            server.stop(0);
        }
    }

    /** The listener of a download, as the client's download call hands it on; it notes what it hears. */
    static Optional listener(List<String> events) {
        return Optional.of(new DownloadCallbackNotifier("summarizer", new DownloadListener2Stub() {
            @Override public void onStarted(String name, long size) { events.add("started " + size); }
            @Override public void onProgress(String name, long bytes) { }
            @Override public void onComplete(String name) { events.add("complete"); }
            @Override public void onError(String name, int code, String message) { events.add("error " + message); }
        }));
    }

    static List<String> awaitEnd(List<String> events) throws Exception {
        for (int i = 0; i < 200 && !events.contains("complete") && events.stream().noneMatch(e -> e.startsWith("error")); i++) {
            Thread.sleep(50);
        }
        return events;
    }

    /** Under protected download, the start of a download tells the bytes its group has to fetch. */
    @Test
    public void protectedDownloadStartsWithTheBytesToFetch() throws Exception {
        byte[] body = "model bytes".getBytes();
        HttpServer server = FeatureCatalogue.serve(body);
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            FeatureHost.flag("AicModels__protected_download_v2_enabled", "true");
            FeatureHost.manifest(FeatureHost.group("features_directory", 7, url + "/dir/features.pb", body),
                    FeatureHost.group("feature_100", 7, url + "/feature_100/model.bin", body));
            AiCoreInjector graph = (AiCoreInjector) ((ComponentApplication) RuntimeEnvironment.getApplication()).getComponentManager().e();
            AiCoreFeatureManager manager = (AiCoreFeatureManager) graph.earlyDownloadCoordinator.get();
            List<String> events = new java.util.concurrent.CopyOnWriteArrayList<>();
            manager.processDownload(FeatureCatalogue.feature(100, "summarizer", FeatureType.CHAT, FeatureVariant.STANDARD, 1), listener(events)).get();
            assertEquals(List.of("started " + body.length, "complete"), awaitEnd(events));
        } finally {
            server.stop(0);
        }
    }

    /** The early download's background task runs MDD's periodic task; the storage report's history holds the run. */
    @Test
    public void periodicTaskRunsAreInTheStorageReportsHistory() throws Exception {
        AiCoreInjector graph = (AiCoreInjector) ((ComponentApplication) RuntimeEnvironment.getApplication()).getComponentManager().e();
        AiCoreFeatureManager manager = (AiCoreFeatureManager) graph.earlyDownloadCoordinator.get();
        long before = System.currentTimeMillis();
        manager.startBackgroundDownload().get(30, TimeUnit.SECONDS);
        TaskRunHistory history = (TaskRunHistory) ((InferenceStats) graph.downloadReporter.get()).fetch().get();
        assertTrue((Long) history.lastRunTimestamps().get("MDD.WIFI.CHARGING.PERIODIC.TASK") >= before);
    }
}
