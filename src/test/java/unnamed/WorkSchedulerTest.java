package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.os.Process;
import android.os.storage.StorageManager;
import android.util.StatsEvent;

import com.google.android.apps.aicore.filestore.mdd.AiCoreStorageUsageReportingWorker;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatsLog;

/** Issue 9: the scheduler runs the program's workers through the main graph's worker factories. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WorkSchedulerTest {
    static boolean storageReported() {
        for (StatsEvent event : ShadowStatsLog.getStatsEvents()) {
            if (event.getAtomId() == 210609) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void dailyStorageReportRunsThroughTheGraphsFactoryAndStaysScheduled() throws Exception {
        ComponentApplication app = (ComponentApplication) RuntimeEnvironment.getApplication();
        WorkScheduler scheduler = WorkScheduler.getInstance(app);
        assertTrue(app.getConfiguration().workerFactory instanceof ModuleSet);
        // The platform's storage stats for the app, which the worker reports.
        StorageStats stats = new StorageStats();
        stats.codeBytes = 1000;
        stats.dataBytes = 200;
        stats.cacheBytes = 30;
        Shadows.shadowOf(app.getSystemService(StorageStatsManager.class))
                .addStorageStats(StorageManager.UUID_DEFAULT, app.getPackageName(), Process.myUserHandle(), stats);

        // The feature manager schedules the report when the graph makes it (system user, daily,
        // while charging); KEEP leaves one pending item when it is enqueued again.
        AiCoreInjector graph = (AiCoreInjector) app.getComponentManager().e();
        graph.earlyDownloadCoordinator.get();
        ConstraintsBuilder constraints = new ConstraintsBuilder();
        WorkRequestBuilder request = (PeriodicWorkRequestBuilder) new PeriodicWorkRequestBuilder(
                AiCoreStorageUsageReportingWorker.class, Duration.ofDays(1L)).addTag("AICORE_STORAGE_USAGE_REPORTING_WORK");
        scheduler.enqueueUniquePeriodicWork("AICORE_STORAGE_USAGE_REPORTING_WORK", WorkConstants.DEFAULT_POLICY,
                (PeriodicWorkRequest) ((PeriodicWorkRequestBuilder) request.setConstraints(constraints.build())).build());
        List<WorkScheduler.Work> works = scheduler.getWorkForUniqueName("AICORE_STORAGE_USAGE_REPORTING_WORK");
        assertEquals(1, works.size());
        WorkScheduler.Work report = works.get(0);
        assertTrue(report.item.constraints.charging);
        Thread.sleep(300);
        assertTrue(!storageReported());

        scheduler.makeDue();
        for (int i = 0; i < 100 && !storageReported(); i++) {
            Thread.sleep(50);
        }
        assertTrue(storageReported());
        // Periodic work is enqueued again for its next period.
        for (int i = 0; i < 100 && report.getState() != WorkScheduler.State.ENQUEUED; i++) {
            Thread.sleep(50);
        }
        assertEquals(WorkScheduler.State.ENQUEUED, report.getState());
        assertEquals(0, report.getRunAttemptCount());
    }
}
