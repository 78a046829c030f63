/*
 * Drives the shutdown workers through WorkScheduler. Triggers enqueue unique work: building a
 * FeatureDownloadManager, a successful validation, a data-update refresh or a base-model switch.
 * runDue then forces the newest request due and waits for its run to end. Process death is
 * observed through ShadowProcess.wasKilled on the test's own pid, polled by waitKilled. The
 * data-update and switch tests share a local HTTP server, manifests written through
 * FileGroupSyncTest and a first download of feature 100. They check that the worker retries while
 * the new build's files are missing, then ends the process once the files arrive or the switch
 * timeout has passed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.provider.DeviceConfig;

import com.google.android.apps.aicore.service.impl.AiCoreShutdownWorker;
import com.sun.net.httpserver.HttpServer;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

/** The shutdown workers, enqueued by their triggers and run by the scheduler through the main graph. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ShutdownWorkersTest {
    /** Makes the work due and waits until its run has ended: finished, or enqueued again after a retry. */
    static WorkScheduler.Work runDue(WorkScheduler scheduler, String name) throws Exception {
        List<WorkScheduler.Work> works = scheduler.getWorkForUniqueName(name);
        // Only the most recent request is followed, because REPLACE can leave cancelled requests
        // earlier in the list.
        WorkScheduler.Work work = works.get(works.size() - 1);
        // The count taken before the run separates a retry from a request that has not run yet.
        // ENQUEUED counts as ended only after the count has grown.
        int attempts = work.getRunAttemptCount();
        scheduler.makeDue();
        // Polls at most 400 times, 50 ms apart, so about 20 seconds, before failing.
        for (int i = 0; i < 400; i++) {
            WorkScheduler.State state = work.getState();
            if (state == WorkScheduler.State.SUCCEEDED || state == WorkScheduler.State.FAILED
                    || (state == WorkScheduler.State.ENQUEUED && work.getRunAttemptCount() > attempts)) {
                return work;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("work did not run: " + name);
    }

    /**
     * Builds a group named feature_1 holding one 4-byte file with id "m" at the given URL. The
     * version is ten times the build id, so build 7 gives version 70.
     */
    static FileGroupKey featureGroup(long buildId, String url) {
        GeneratedBuilder fileBuilder = DataFile.DEFAULT_INSTANCE.createBuilder();
        // copyOnWrite runs before the instance is written, as in the builder test, where it keeps
        // the source message unchanged.
        fileBuilder.copyOnWrite();
        DataFile file = (DataFile) fileBuilder.instance;
        file.urlToDownload = url;
        file.byteSize = 4;
        file.fileId = "m";
        GeneratedBuilder groupBuilder = FileGroupKey.DEFAULT_INSTANCE.createBuilder();
        groupBuilder.copyOnWrite();
        FileGroupKey group = (FileGroupKey) groupBuilder.instance;
        group.name = "feature_1";
        group.buildId = buildId;
        group.version = buildId * 10;
        // Both the file list here and the entry list below start as a mutable copy of
        // ProtoList.EMPTY, so add can be called on them.
        group.files = ProtoMessage.mutableCopy(ProtoList.EMPTY);
        group.files.add(fileBuilder.build());
        return (FileGroupKey) groupBuilder.build();
    }

    /**
     * Wraps the group in one GroupEntry inside a single-entry GroupList.
     */
    static GroupList manifest(FileGroupKey group) {
        GeneratedBuilder entryBuilder = GroupEntry.DEFAULT_INSTANCE.createBuilder();
        entryBuilder.copyOnWrite();
        ((GroupEntry) entryBuilder.instance).key = group;
        GeneratedBuilder listBuilder = GroupList.DEFAULT_INSTANCE.createBuilder();
        listBuilder.copyOnWrite();
        GroupList list = (GroupList) listBuilder.instance;
        list.entries = ProtoMessage.mutableCopy(ProtoList.EMPTY);
        list.entries.add(entryBuilder.build());
        return (GroupList) listBuilder.build();
    }

    static boolean waitKilled(long millis) throws Exception {
        // Checks every 100 ms, so 8000 ms allows 80 checks before returning false.
        for (long t = 0; t < millis; t += 100) {
            if (ShadowProcess.wasKilled(Process.myPid())) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }

    @Test
    public void idleShutdownIsEnqueuedByTheDownloadManagerAndEndsTheProcess() throws Exception {
        ComponentApplication app = (ComponentApplication) RuntimeEnvironment.getApplication();
        AiCoreInjector graph = (AiCoreInjector) app.getComponentManager().e();
        WorkScheduler scheduler = WorkScheduler.getInstance(app);

        // With the flag off, building a manager leaves no AICORE_SHUTDOWN_WORK; the flag decides
        // whether construction enqueues the shutdown.
        DeviceConfig.setProperty("aicore", "AicCommon__schedule_shutdown_enabled", "false", false);
        new FeatureDownloadManager(null, null, null, null, null, null, (FeatureShutdownScheduler) graph.appStateFactory.get(), app, null);
        assertTrue(scheduler.getWorkForUniqueName("AICORE_SHUTDOWN_WORK").isEmpty());

        DeviceConfig.setProperty("aicore", "AicCommon__schedule_shutdown_enabled", "true", false);
        new FeatureDownloadManager(null, null, null, null, null, null, (FeatureShutdownScheduler) graph.appStateFactory.get(), app, null);
        new FeatureDownloadManager(null, null, null, null, null, null, (FeatureShutdownScheduler) graph.appStateFactory.get(), app, null);
        // KEEP: the second manager leaves the pending shutdown in place.
        List<WorkScheduler.Work> works = scheduler.getWorkForUniqueName("AICORE_SHUTDOWN_WORK");
        assertEquals(1, works.size());
        assertEquals(WorkScheduler.State.ENQUEUED, works.get(0).getState());
        // The request carries a device-idle constraint, but runDue still runs it because makeDue
        // forces the work due.
        assertTrue(works.get(0).item.constraints.deviceIdle);

        assertEquals(WorkScheduler.State.SUCCEEDED, runDue(scheduler, "AICORE_SHUTDOWN_WORK").getState());
        // The worker's success is checked first, and the kill is then awaited separately for up to
        // 8 seconds.
        assertTrue(waitKilled(8000));

        // A successful data update asks for the same worker at the next idle time, when its flag is on.
        FeatureDownloadValidator validator = (FeatureDownloadValidator) graph.preloadCoordinator.get();
        new ValidationTransform(validator, 1).apply(crw.SUCCESS);
        assertTrue(scheduler.getWorkForUniqueName("NEXT_IDLE_AICORE_SHUTDOWN_WORK").isEmpty());
        DeviceConfig.setProperty("aicore", "AicModels__enable_aicore_restart_on_data_update", "true", false);
        // The first validation above ran with the restart flag off and enqueued nothing. With the
        // flag on, two validations still leave one entry.
        new ValidationTransform(validator, 1).apply(crw.SUCCESS);
        new ValidationTransform(validator, 1).apply(crw.SUCCESS);
        works = scheduler.getWorkForUniqueName("NEXT_IDLE_AICORE_SHUTDOWN_WORK");
        assertEquals(1, works.size());
        assertTrue(works.get(0).item.constraints.deviceIdle && works.get(0).item.constraints.batteryNotLow);
        // The data-update idle request runs the same worker class as AICORE_SHUTDOWN_WORK, under
        // another unique name and with battery-not-low added to the idle constraint.
        assertEquals(AiCoreShutdownWorker.class, works.get(0).item.workerClass);
    }

    /** With the platform path on, the shutdown is deferred: the platform is told, and its answer ends the process. */
    @Test
    public void deferredShutdownEndsTheProcessInThePlatformsCallback() throws Exception {
        DeviceConfig.setProperty("aicore", "AicOnDeviceIntelligence__enabled", "true", false);
        DeviceConfig.setProperty("aicore", "AicCommon__schedule_shutdown_enabled", "true", false);
        ComponentApplication app = (ComponentApplication) RuntimeEnvironment.getApplication();
        AiCoreInjector graph = (AiCoreInjector) app.getComponentManager().e();
        WorkScheduler scheduler = WorkScheduler.getInstance(app);
        // The platform server is installed before the shutdown is enqueued and run, so the
        // deferred path has a platform to tell.
        PlatformServer.install();
        new FeatureDownloadManager(null, null, null, null, null, null, (FeatureShutdownScheduler) graph.appStateFactory.get(), app, null);
        assertEquals(WorkScheduler.State.SUCCEEDED, runDue(scheduler, "AICORE_SHUTDOWN_WORK").getState());
        // The platform's binder threads hand the sandbox its request through the main looper.
        for (int i = 0; i < 100 && !ShadowProcess.wasKilled(Process.myPid()); i++) {
            // Each pass lets the main looper run what was posted to it, for at most 100 passes of
            // 100 ms, about 10 seconds.
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** Serves the body, except under paths with "base-b" while the switch's files are held back. */
    static HttpServer serve(byte[] body, AtomicBoolean holdBack) throws Exception {
        HttpServer server = FeatureCatalogue.serve(body);
        // The handler reads holdBack on every request, so flipping it mid-test switches /base-b
        // paths from 404 with no body (length -1) to 200 with the full body. Other paths keep the
        // plain FeatureCatalogue.serve behaviour.
        server.createContext("/base-b", exchange -> {
            exchange.sendResponseHeaders(holdBack.get() ? 404 : 200, holdBack.get() ? -1 : body.length);
            if (!holdBack.get()) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        return server;
    }

    /** Downloads feature 100 on the manifest's build and waits for its group. */
    static AiCoreFeatureManager downloaded(AiCoreInjector graph) throws Exception {
        AiCoreFeatureManager manager = (AiCoreFeatureManager) graph.earlyDownloadCoordinator.get();
        // Loads the known features from the current manifest before the download of feature 100 is
        // asked for, waiting at most 30 seconds.
        manager.getAllKnownFeatures().get(30, TimeUnit.SECONDS);
        manager.processDownload(FeatureCatalogue.feature(100, "summarizer", FeatureType.CHAT, FeatureVariant.STANDARD, 1), Optional.empty()).get();
        // Waits up to 200 × 50 ms, about 10 seconds, for the file store to list feature_100:done.
        for (int i = 0; i < 200 && !FileGroupSyncTest.groups((MddManager2) graph.fileStore.get()).contains("feature_100:done"); i++) {
            Thread.sleep(50);
        }
        // The periodic task downloads the rest of the build.
        manager.schedulePeriodicTask().get(30, TimeUnit.SECONDS);
        return manager;
    }

    @Test
    public void dataUpdateShutdownWaitsForThePeriodicTaskToDownloadTheNewBuildThenEndsTheProcess() throws Exception {
        ComponentApplication app = (ComponentApplication) RuntimeEnvironment.getApplication();
        byte[] body = "model bytes".getBytes();
        HttpServer server = FeatureCatalogue.serve(body);
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            FeatureHost.flag("AicModels__protected_download_v2_enabled", "true");
            // Build 7 on base-a is the first manifest, so downloaded() fetches that build's files.
            FileGroupSyncTest.manifest(url, body, 7, "base-a");
            AiCoreInjector graph = (AiCoreInjector) app.getComponentManager().e();
            WorkScheduler scheduler = WorkScheduler.getInstance(app);
            AiCoreFeatureManager manager = downloaded(graph);

            // With consistent data update on, build 7 is the active one and build 8 the next: a
            // data update, whose restart is asked for; REPLACE keeps the newer request.
            FeatureHost.flag("AicModels__enable_consistent_data_update", "true");
            manager.getAllKnownFeatures().get(30, TimeUnit.SECONDS);
            // A download then takes the feature's group of the active build.
            List<String> events = new java.util.concurrent.CopyOnWriteArrayList<>();
            assertEquals(0, manager.processDownload(FeatureCatalogue.feature(100, "summarizer", FeatureType.CHAT, FeatureVariant.STANDARD, 1),
                    FileGroupSyncTest.listener(events)).get());
            assertEquals("complete", FileGroupSyncTest.awaitEnd(events).get(events.size() - 1));
            // Build 8 stays on base-a, so the refresh sees a data update rather than a base-model
            // switch. Refreshing twice leaves the newest DATA_UPDATE request last in the list, and
            // that is the one checked.
            FileGroupSyncTest.manifest(url, body, 8, "base-a");
            manager.getAllKnownFeatures().get(30, TimeUnit.SECONDS);
            manager.getAllKnownFeatures().get(30, TimeUnit.SECONDS);
            List<WorkScheduler.Work> works = scheduler.getWorkForUniqueName("DATA_UPDATE_AICORE_SHUTDOWN_WORK");
            assertEquals(WorkScheduler.State.ENQUEUED, works.get(works.size() - 1).getState());
            assertTrue(works.get(works.size() - 1).item.constraints.batteryNotLow);

            // The new build's groups are pending: retry, after a backoff.
            WorkScheduler.Work work = runDue(scheduler, "DATA_UPDATE_AICORE_SHUTDOWN_WORK");
            assertEquals(WorkScheduler.State.ENQUEUED, work.getState());
            assertEquals(1, work.getRunAttemptCount());
            Thread.sleep(500);
            // The count is still 1 after half a second, so the retry waits for its backoff rather
            // than running again at once, and the process stays alive.
            assertEquals(1, work.getRunAttemptCount());
            assertFalse(ShadowProcess.wasKilled(Process.myPid()));

            // The periodic task that a flag change runs downloads them; the worker marks build 8
            // ready and ends the process.
            manager.schedulePeriodicTask().get(30, TimeUnit.SECONDS);
            assertEquals(WorkScheduler.State.SUCCEEDED, runDue(scheduler, "DATA_UPDATE_AICORE_SHUTDOWN_WORK").getState());
            // After the successful run, the stored model config reports version 8, the new build.
            assertEquals(8, ((ModelConfig) ((TimeSource) graph.contextEntriesBinding.get()).get().get()).version);
            assertTrue(waitKilled(8000));
        } finally {
            server.stop(0);
        }
    }

    /**
     * A build on base model b, whose files the server holds back: the refresh records the switch and
     * schedules its shutdown, whose first run counts the failed attempt, within the 24-hour timeout,
     * and retries.
     */
    static AiCoreFeatureManager switchRetried(AiCoreInjector graph, WorkScheduler scheduler, String url, byte[] body) throws Exception {
        FeatureHost.flag("AicModels__protected_download_v2_enabled", "true");
        FeatureHost.flag("AicModels__protected_download_v2_safe_base_model_switch_enabled", "true");
        FeatureHost.flag("AicModels__protected_download_v2_safe_base_model_switch_timeout_hours", "24");
        FileGroupSyncTest.manifest(url, body, 7, "base-a");
        AiCoreFeatureManager manager = downloaded(graph);
        // Build 8 names base-b, whose files the server answers with 404 while holdBack is true, so
        // the switch cannot complete yet.
        FileGroupSyncTest.manifest(url, body, 8, "base-b");
        manager.getAllKnownFeatures().get(30, TimeUnit.SECONDS);
        List<WorkScheduler.Work> works = scheduler.getWorkForUniqueName("IMMEDIATE_AICORE_SHUTDOWN_WORK");
        // The switch shutdown is delayed 300,000 ms (five minutes). runDue skips that wait by
        // forcing the work due.
        assertEquals(300_000L, works.get(works.size() - 1).item.initialDelayMillis);
        assertTrue(works.get(works.size() - 1).item.constraints.batteryNotLow);
        WorkScheduler.Work work = runDue(scheduler, "IMMEDIATE_AICORE_SHUTDOWN_WORK");
        assertEquals(WorkScheduler.State.ENQUEUED, work.getState());
        assertEquals(1, work.getRunAttemptCount());
        assertEquals(1, ((SwitchTimeEvent) ((TimeSource) graph.contextEntries.get()).get().get()).attemptCount);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        return manager;
    }

    @Test
    public void baseModelSwitchShutdownWaitsForThePeriodicTaskToDownloadTheSwitchFilesThenEndsTheProcess() throws Exception {
        ComponentApplication app = (ComponentApplication) RuntimeEnvironment.getApplication();
        byte[] body = "model bytes".getBytes();
        AtomicBoolean holdBack = new AtomicBoolean(true);
        HttpServer server = serve(body, holdBack);
        try {
            WorkScheduler scheduler = WorkScheduler.getInstance(app);
            AiCoreFeatureManager manager = switchRetried((AiCoreInjector) app.getComponentManager().e(), scheduler,
                    "http://127.0.0.1:" + server.getAddress().getPort(), body);

            // Once served, the periodic task downloads them: the switch is ready, the process ends.
            holdBack.set(false);
            manager.schedulePeriodicTask().get(30, TimeUnit.SECONDS);
            // runDue follows the last IMMEDIATE entry, the one switchRetried already ran once, so
            // this is its second attempt.
            assertEquals(WorkScheduler.State.SUCCEEDED, runDue(scheduler, "IMMEDIATE_AICORE_SHUTDOWN_WORK").getState());
            assertTrue(waitKilled(8000));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void baseModelSwitchPastItsTimeoutClearsMddAndEndsTheProcess() throws Exception {
        ComponentApplication app = (ComponentApplication) RuntimeEnvironment.getApplication();
        byte[] body = "model bytes".getBytes();
        HttpServer server = serve(body, new AtomicBoolean(true));
        try {
            AiCoreInjector graph = (AiCoreInjector) app.getComponentManager().e();
            WorkScheduler scheduler = WorkScheduler.getInstance(app);
            switchRetried(graph, scheduler, "http://127.0.0.1:" + server.getAddress().getPort(), body);

            // With a timeout of 0 hours the switch, still not ready, has timed out.
            FeatureHost.flag("AicModels__protected_download_v2_safe_base_model_switch_timeout_hours", "0");
            // The holdBack flag passed here is never cleared, so the switch is still unready. This
            // run's state is not checked; the test looks for the kill and an empty file store
            // instead.
            runDue(scheduler, "IMMEDIATE_AICORE_SHUTDOWN_WORK");
            assertTrue(waitKilled(8000));
            // After the timeout path, the file store must list no groups at all.
            assertTrue(FileGroupSyncTest.groups((MddManager2) graph.fileStore.get()).isEmpty());
        } finally {
            server.stop(0);
        }
    }
}
