package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.UserManager;
import android.preference.PreferenceManager;

import androidx.work.WorkerParameters;

import com.google.android.apps.aicore.app.preload.PreloadModelBroadcastReceiver;
import com.google.android.apps.aicore.app.preload.PreloadModelWorker;

import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The preload receiver enqueues one preload for the system user; the worker gives up after its retry limit. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PreloadModelTest {
    static final String NAME = "AICORE_PRELOAD_MODEL";

    @Test
    public void receiverEnqueuesOnePreloadWhenItsGatesHold() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        WorkScheduler scheduler = WorkScheduler.getInstance(app);
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        Intent replaced = new Intent(Intent.ACTION_MY_PACKAGE_REPLACED);
        // The enqueued preload runs at once; here it finds no service to bind.
        Shadows.shadowOf((android.app.Application) app).declareComponentUnbindable(AiCoreClient2.serviceComponent);

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_persistent_mode_enabled", true).commit();
        new PreloadModelBroadcastReceiver().onReceive(app, boot);
        assertTrue(scheduler.getWorkForUniqueName(NAME).isEmpty());

        FeatureHost.flag("AicOnDeviceIntelligence__preload_model_feature_id", "100");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_persistent_mode_enabled", false).commit();
        new PreloadModelBroadcastReceiver().onReceive(app, boot);
        assertTrue(scheduler.getWorkForUniqueName(NAME).isEmpty());

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_persistent_mode_enabled", true).commit();
        new PreloadModelBroadcastReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        assertTrue(scheduler.getWorkForUniqueName(NAME).isEmpty());
        Shadows.shadowOf(app.getSystemService(UserManager.class)).setIsSystemUser(false);
        new PreloadModelBroadcastReceiver().onReceive(app, boot);
        assertTrue(scheduler.getWorkForUniqueName(NAME).isEmpty());

        // System user: boot, then update; REPLACE leaves only the newer request pending.
        Shadows.shadowOf(app.getSystemService(UserManager.class)).setIsSystemUser(true);
        new PreloadModelBroadcastReceiver().onReceive(app, boot);
        new PreloadModelBroadcastReceiver().onReceive(app, replaced);
        List<WorkScheduler.Work> works = scheduler.getWorkForUniqueName(NAME);
        assertEquals(2, works.size());
        assertEquals(WorkScheduler.State.CANCELLED, works.get(0).getState());
        // Without delay or constraints the newer request may already run.
        assertTrue(works.get(1).getState() != WorkScheduler.State.CANCELLED);
        assertEquals(BackoffType.EXPONENTIAL, works.get(1).item.backoffType);
        assertEquals(5000L, works.get(1).item.backoffMillis);
        // Lets the runs started here end (they retry), so that none binds after the test.
        for (int i = 0; i < 300 && works.get(1).getRunAttemptCount() == 0; i++) {
            Thread.sleep(20);
        }
        Thread.sleep(500);
    }

    @Test
    public void workerRetriesWhileTheServiceCannotBeReachedThenFailsPermanently() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        FeatureHost.flag("AicOnDeviceIntelligence__preload_model_feature_id", "100");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_persistent_mode_enabled", true).commit();
        // The service cannot be bound, so the load fails and the work is retried.
        Shadows.shadowOf((android.app.Application) app).declareComponentUnbindable(AiCoreClient2.serviceComponent);
        new PreloadModelBroadcastReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        WorkScheduler.Work work = WorkScheduler.getInstance(app).getWorkForUniqueName(NAME).get(0);
        // Enqueued without delay, the work may already have run once.
        int attempts = work.getRunAttemptCount();
        EarlyDownloadTest.runDue(app, work, 30_000);
        assertEquals(WorkScheduler.State.ENQUEUED, work.getState());
        assertEquals(attempts + 1, work.getRunAttemptCount());

        // Past ten attempts the worker that the graph's factory makes gives up without loading.
        BackgroundWorker worker = ((ConfigurationProvider) app).getConfiguration().workerFactory.createWorker(
                app, PreloadModelWorker.class.getName(), new WorkerParameters(UUID.randomUUID(), Set.of(NAME), 11));
        assertTrue(worker.startWork().get(5, TimeUnit.SECONDS) instanceof FailureResult);
        worker = ((ConfigurationProvider) app).getConfiguration().workerFactory.createWorker(
                app, PreloadModelWorker.class.getName(), new WorkerParameters(UUID.randomUUID(), Set.of(NAME), 10));
        assertTrue(worker.startWork().get(30, TimeUnit.SECONDS) instanceof RetryResult);
    }

}
