package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.os.Process;
import android.os.storage.StorageManager;
import android.util.StatsEvent;

import com.google.android.apps.aicore.filestore.mdd.AiCoreStorageUsageReportingWorker;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatsLog;

/**
 * The daily storage work, enqueued by the feature manager and kept once, runs
 * through the graph's worker factory, reports the app's storage use and MDD's build ids, and is
 * enqueued again for its next period.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StorageReportTest {
    /** The atom's leading long fields and then the elements of its long array, read from the event's bytes. */
    static List<Long> values(StatsEvent event) {
        ByteBuffer buffer = ByteBuffer.wrap(event.getBytes()).order(ByteOrder.LITTLE_ENDIAN);
        // Object header and element count, the timestamp (type + long), the atom id (type + int).
        buffer.position(2 + 9 + 5);
        List<Long> values = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            buffer.get();
            values.add(buffer.getLong());
        }
        buffer.get();
        int count = buffer.get();
        buffer.get();
        for (int i = 0; i < count; i++) {
            values.add(buffer.getLong());
        }
        return values;
    }

    @Test
    public void dailyWorkReportsStorageAndBuildIds() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        byte[] body = "model bytes".getBytes();
        String url = "http://127.0.0.1:1";
        // The platform's storage stats for the app.
        StorageStats stats = new StorageStats();
        stats.codeBytes = 1000;
        stats.dataBytes = 200;
        stats.cacheBytes = 30;
        Shadows.shadowOf(app.getSystemService(StorageStatsManager.class))
                .addStorageStats(StorageManager.UUID_DEFAULT, app.getPackageName(), Process.myUserHandle(), stats);
        AiCoreInjector graph = (AiCoreInjector) ((ComponentApplication) app).getComponentManager().e();
        // MDD holds two feature groups, not downloaded yet.
        MddManager2 mdd = (MddManager2) graph.fileStore.get();
        mdd.fetchFileGroupAsync(FileGroupRequest.newBuilder().setGroup(FeatureHost.group("feature_100", 7, url + "/a/model.bin", body)).build()).get();
        mdd.fetchFileGroupAsync(FileGroupRequest.newBuilder().setGroup(FeatureHost.group("feature_200", 8, url + "/b/model.bin", body)).build()).get();

        // The feature manager enqueues the report (system user, daily, while charging); the
        // scheduler's default policy, KEEP, leaves one pending item when it is enqueued again.
        graph.earlyDownloadCoordinator.get();
        WorkScheduler scheduler = WorkScheduler.getInstance(app);
        WorkRequestBuilder request = (PeriodicWorkRequestBuilder) new PeriodicWorkRequestBuilder(
                AiCoreStorageUsageReportingWorker.class, Duration.ofDays(1L)).addTag("AICORE_STORAGE_USAGE_REPORTING_WORK");
        scheduler.enqueueUniquePeriodicWork("AICORE_STORAGE_USAGE_REPORTING_WORK", WorkConstants.DEFAULT_POLICY,
                (PeriodicWorkRequest) ((PeriodicWorkRequestBuilder) request.setConstraints(new ConstraintsBuilder().build())).build());
        List<WorkScheduler.Work> works = scheduler.getWorkForUniqueName("AICORE_STORAGE_USAGE_REPORTING_WORK");
        assertEquals(1, works.size());
        assertTrue(works.get(0).item.constraints.charging);
        assertEquals(24 * 3600_000L, works.get(0).item.periodMillis);

        scheduler.makeDue();
        StatsEvent report = null;
        for (int i = 0; i < 200 && report == null; i++) {
            for (StatsEvent event : ShadowStatsLog.getStatsEvents()) {
                if (event.getAtomId() == 210609) {
                    report = event;
                }
            }
            Thread.sleep(50);
        }
        assertTrue(report != null);
        List<Long> values = values(report);
        // App bytes, data bytes, cache bytes, then the build ids of the file groups.
        assertEquals(List.of(1000L, 200L, 30L), values.subList(0, 3));
        assertEquals(java.util.Set.of(7L, 8L), new java.util.HashSet<>(values.subList(3, values.size())));
        // The worker ran through the graph's factory, and periodic work is enqueued again for its next period.
        assertTrue(((ComponentApplication) app).getConfiguration().workerFactory instanceof ModuleSet);
        for (int i = 0; i < 100 && works.get(0).getState() != WorkScheduler.State.ENQUEUED; i++) {
            Thread.sleep(50);
        }
        assertEquals(WorkScheduler.State.ENQUEUED, works.get(0).getState());
    }
}
