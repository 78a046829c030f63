package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Process;
import android.provider.DeviceConfig;

import com.google.android.apps.aicore.service.impl.AiCoreShutdownWorker;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

/** J25-J27: the shutdown workers, enqueued by their triggers and run by the scheduler through the main graph. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ShutdownWorkersTest {
    /** Makes the work due and waits until its run has ended: finished, or enqueued again after a retry. */
    static WorkScheduler.Work runDue(WorkScheduler scheduler, String name) throws Exception {
        List<WorkScheduler.Work> works = scheduler.getWorkForUniqueName(name);
        WorkScheduler.Work work = works.get(works.size() - 1);
        int attempts = work.getRunAttemptCount();
        scheduler.makeDue();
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

    static FileGroupKey featureGroup(long buildId, String url) {
        GeneratedBuilder fileBuilder = DataFile.DEFAULT_INSTANCE.createBuilder();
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
        group.files = ProtoMessage.mutableCopy(ProtoList.EMPTY);
        group.files.add(fileBuilder.build());
        return (FileGroupKey) groupBuilder.build();
    }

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
        assertTrue(works.get(0).item.constraints.deviceIdle);

        assertEquals(WorkScheduler.State.SUCCEEDED, runDue(scheduler, "AICORE_SHUTDOWN_WORK").getState());
        assertTrue(waitKilled(8000));

        // A successful data update asks for the same worker at the next idle time, when its flag is on.
        FeatureDownloadValidator validator = (FeatureDownloadValidator) graph.preloadCoordinator.get();
        new ValidationTransform(validator, 1).apply(crw.SUCCESS);
        assertTrue(scheduler.getWorkForUniqueName("NEXT_IDLE_AICORE_SHUTDOWN_WORK").isEmpty());
        DeviceConfig.setProperty("aicore", "AicModels__enable_aicore_restart_on_data_update", "true", false);
        new ValidationTransform(validator, 1).apply(crw.SUCCESS);
        new ValidationTransform(validator, 1).apply(crw.SUCCESS);
        works = scheduler.getWorkForUniqueName("NEXT_IDLE_AICORE_SHUTDOWN_WORK");
        assertEquals(1, works.size());
        assertTrue(works.get(0).item.constraints.deviceIdle && works.get(0).item.constraints.batteryNotLow);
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
        PlatformServer.install();
        new FeatureDownloadManager(null, null, null, null, null, null, (FeatureShutdownScheduler) graph.appStateFactory.get(), app, null);
        assertEquals(WorkScheduler.State.SUCCEEDED, runDue(scheduler, "AICORE_SHUTDOWN_WORK").getState());
        // The platform's binder threads hand the sandbox its request through the main looper.
        for (int i = 0; i < 100 && !ShadowProcess.wasKilled(Process.myPid()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void dataUpdateShutdownIsEnqueuedForANewBuildAndEndsTheProcessOnceItIsDownloaded() throws Exception {
        ComponentApplication app = (ComponentApplication) RuntimeEnvironment.getApplication();
        AiCoreInjector graph = (AiCoreInjector) app.getComponentManager().e();
        WorkScheduler scheduler = WorkScheduler.getInstance(app);
        String url = "https://127.0.0.1:1/m/model.bin";
        // The data state records active build 7, then build 8 as the next one.
        TimeSource dataState = (TimeSource) graph.contextEntriesBinding.get();
        GroupList next = manifest(featureGroup(8, url));
        dataState.submit(new ValidationTransform(manifest(featureGroup(7, url)), 4), DirectExecutor.INSTANCE).get();
        ModelConfig state = (ModelConfig) dataState.submit(new ValidationTransform(next, 4), DirectExecutor.INSTANCE).get();

        // The manifest step sees a next build that differs from the active one; REPLACE keeps the newer request.
        BaseModelSwitchManager manager = new BaseModelSwitchManager(null, null, null, null, null, app, null, null, null, null, null, null);
        for (int i = 0; i < 2; i++) {
            new ManifestProcessor(manager, next, state, new ListAccumulator(), 1).apply(ImmutableSet.of(1));
        }
        List<WorkScheduler.Work> works = scheduler.getWorkForUniqueName("DATA_UPDATE_AICORE_SHUTDOWN_WORK");
        assertEquals(2, works.size());
        assertEquals(WorkScheduler.State.CANCELLED, works.get(0).getState());
        assertEquals(WorkScheduler.State.ENQUEUED, works.get(1).getState());
        assertTrue(works.get(1).item.constraints.batteryNotLow);

        // The new build's group is pending but its file is not there yet: retry, after a backoff.
        MddManager2 mdd = (MddManager2) graph.fileStore.get();
        mdd.fetchFileGroupAsync(FileGroupRequest.newBuilder().setGroup(featureGroup(8, url)).build()).get();
        WorkScheduler.Work work = runDue(scheduler, "DATA_UPDATE_AICORE_SHUTDOWN_WORK");
        assertEquals(WorkScheduler.State.ENQUEUED, work.getState());
        assertEquals(1, work.getRunAttemptCount());
        work = runDue(scheduler, "DATA_UPDATE_AICORE_SHUTDOWN_WORK");
        assertEquals(2, work.getRunAttemptCount());
        Thread.sleep(500);
        assertEquals(2, work.getRunAttemptCount());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // Once the file is downloaded, the worker marks the next build ready and ends the process.
        FileGroup pending = (FileGroup) ((List) mdd.getFileGroupsByFilter(FileGroupRequest.newBuilder().setIncludePending(true).build()).get()).get(0);
        File file = new File(app.getFilesDir().getParentFile(), Uri.parse(((FileEntry) pending.files.get(0)).url).getPath());
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[] {1, 2, 3, 4});
        assertEquals(WorkScheduler.State.SUCCEEDED, runDue(scheduler, "DATA_UPDATE_AICORE_SHUTDOWN_WORK").getState());
        assertEquals(80, ((ModelConfig) dataState.get().get()).version);
        assertTrue(waitKilled(8000));
    }

    @Test
    public void baseModelSwitchShutdownWaitsForTheSwitchFilesThenEndsTheProcess() throws Exception {
        ComponentApplication app = (ComponentApplication) RuntimeEnvironment.getApplication();
        AiCoreInjector graph = (AiCoreInjector) app.getComponentManager().e();
        WorkScheduler scheduler = WorkScheduler.getInstance(app);
        String name = "IMMEDIATE_AICORE_SHUTDOWN_WORK";

        // The switch manager schedules the shutdown once the switch's file groups are ready; REPLACE keeps the newer request.
        BaseModelSwitchManager manager = (BaseModelSwitchManager) graph.downloadTask.get();
        for (int i = 0; i < 2; i++) {
            manager.processBaseModelSwitch(MddUtil.immediateFuture(BaseModelSwitchState2.BASE_MODEL_SWITCH_FILEGROUPS_READY),
                    MddUtil.immediateFuture(ImmutableSet.of()), MddUtil.immediateFuture(ImmutableSet.of()), dmb.f("features_directory", "x"));
        }
        List<WorkScheduler.Work> works = scheduler.getWorkForUniqueName(name);
        assertEquals(2, works.size());
        assertEquals(WorkScheduler.State.CANCELLED, works.get(0).getState());
        assertEquals(300_000L, works.get(1).item.initialDelayMillis);
        assertTrue(works.get(1).item.constraints.batteryNotLow);

        // The switch is recorded (MDD holds its group, pending) but its file is missing: the failed attempt is counted, retry.
        MddManager2 mdd = (MddManager2) graph.fileStore.get();
        mdd.fetchFileGroupAsync(FileGroupRequest.newBuilder().setGroup(featureGroup(8, "https://127.0.0.1:1/m/model.bin")).build()).get();
        MddManager switchState = (MddManager) graph.jobBundle.get();
        switchState.mddInstance = java.util.Optional.of(mdd);
        switchState.setCachedState(MddUtil.immediateFuture(java.util.Optional.of(
                new BaseModelSwitchState("v2", "v1", (dly) ImmutableList.of("feature_1")))));
        WorkScheduler.Work work = runDue(scheduler, name);
        assertEquals(WorkScheduler.State.ENQUEUED, work.getState());
        assertEquals(1, work.getRunAttemptCount());
        assertEquals(1, ((SwitchTimeEvent) ((TimeSource) graph.contextEntries.get()).get().get()).attemptCount);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // With the file downloaded the switch is ready: the process ends.
        FileGroup pending = (FileGroup) ((List) mdd.getFileGroupsByFilter(FileGroupRequest.newBuilder().setIncludePending(true).build()).get()).get(0);
        File file = new File(app.getFilesDir().getParentFile(), Uri.parse(((FileEntry) pending.files.get(0)).url).getPath());
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[] {1, 2, 3, 4});
        assertEquals(WorkScheduler.State.SUCCEEDED, runDue(scheduler, name).getState());
        assertTrue(waitKilled(8000));
    }
}
