package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.android.apps.aicore.filestore.earlydownload.BootCompletedReceiver;
import com.google.android.apps.aicore.filestore.earlydownload.PackageReplacedReceiver;
import com.google.android.apps.aicore.filestore.earlydownload.SuwBroadcastReceiver;
import com.google.android.apps.aicore.service.multiuser.AiCoreMultiUserService;
import com.sun.net.httpserver.HttpServer;

import java.time.Instant;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The setup, boot and update receivers schedule the early download when their gates hold; the
 * worker then downloads the feature through the service and the chained preload loads it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EarlyDownloadTest {
    static final String TAG = "AICORE_EARLY_DOWNLOADING";

    static List<WorkScheduler.Work> early(Context app) {
        return WorkScheduler.getInstance(app).getWorkByTag(TAG);
    }

    @Test
    public void receiversScheduleOnlyWhenTheirGatesHold() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        Intent suw = new Intent("com.google.android.setupwizard.SETUP_WIZARD_FINISHED");
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        Intent replaced = new Intent(Intent.ACTION_MY_PACKAGE_REPLACED);

        // No feature id: nothing is scheduled by any receiver.
        prefs.edit().putBoolean("pref_persistent_mode_enabled", true).commit();
        FeatureHost.flag("AicModels__early_download_after_boot_completed_enabled", "true");
        FeatureHost.flag("AicModels__early_download_skip_suw_broadcast_enabled", "true");
        new SuwBroadcastReceiver().onReceive(app, suw);
        new BootCompletedReceiver().onReceive(app, boot);
        new PackageReplacedReceiver().onReceive(app, replaced);
        assertTrue(early(app).isEmpty());

        // Feature id set but persistent mode off: still nothing.
        FeatureHost.flag("AicModels__early_download_feature_id", "100");
        prefs.edit().putBoolean("pref_persistent_mode_enabled", false).commit();
        new SuwBroadcastReceiver().onReceive(app, suw);
        new BootCompletedReceiver().onReceive(app, boot);
        new PackageReplacedReceiver().onReceive(app, replaced);
        assertTrue(early(app).isEmpty());

        // Setup finished: the download waits the configured delay, the preload is chained after it,
        // and the trigger is recorded, so a second broadcast does nothing.
        prefs.edit().putBoolean("pref_persistent_mode_enabled", true).commit();
        FeatureHost.flag("AicModels__early_download_delay_hrs", "3");
        new SuwBroadcastReceiver().onReceive(app, suw);
        new SuwBroadcastReceiver().onReceive(app, suw);
        assertEquals(1, early(app).size());
        WorkScheduler.Work download = early(app).get(0);
        assertEquals(3 * 3600_000L, download.item.initialDelayMillis);
        assertEquals(WorkScheduler.State.ENQUEUED, download.getState());
        assertTrue(download.item.constraints.network == NetworkRequirement.FOR_DOWNLOAD);
        List<WorkScheduler.Work> preload = WorkScheduler.getInstance(app).getWorkByTag("AICORE_PRELOAD_MODEL");
        assertEquals(1, preload.size());
        assertEquals(WorkScheduler.State.BLOCKED, preload.get(0).getState());
        assertTrue(prefs.getBoolean("is_early_download_triggered", false));

        // With repeats allowed and the pending request gone (a pending one is kept): boot schedules
        // at once only with its flag on.
        FeatureHost.flag("AicModels__multiple_early_download_enabled", "true");
        WorkScheduler.getInstance(app).cancelUniqueWork(TAG);
        assertEquals(WorkScheduler.State.CANCELLED, preload.get(0).getState());
        FeatureHost.flag("AicModels__early_download_after_boot_completed_enabled", "false");
        new BootCompletedReceiver().onReceive(app, boot);
        assertEquals(1, early(app).size());
        FeatureHost.flag("AicModels__early_download_after_boot_completed_enabled", "true");
        new BootCompletedReceiver().onReceive(app, boot);
        new BootCompletedReceiver().onReceive(app, boot);
        assertEquals(2, early(app).size());
        assertEquals(0L, early(app).get(1).item.initialDelayMillis);

        // Package replaced: the delay is shortened by the time since setup finished ...
        WorkScheduler.getInstance(app).cancelUniqueWork(TAG);
        prefs.edit().putLong("SUW_FINISH_TIMESTAMP", Instant.now().getEpochSecond() - 3600).commit();
        new PackageReplacedReceiver().onReceive(app, replaced);
        assertEquals(3, early(app).size());
        long delay = early(app).get(2).item.initialDelayMillis;
        assertTrue(String.valueOf(delay), delay > 7100_000L && delay <= 7200_000L);
        // ... and without a recorded setup it schedules at once only with the skip flag on.
        WorkScheduler.getInstance(app).cancelUniqueWork(TAG);
        prefs.edit().remove("SUW_FINISH_TIMESTAMP").commit();
        FeatureHost.flag("AicModels__early_download_skip_suw_broadcast_enabled", "false");
        new PackageReplacedReceiver().onReceive(app, replaced);
        assertEquals(3, early(app).size());
        FeatureHost.flag("AicModels__early_download_skip_suw_broadcast_enabled", "true");
        new PackageReplacedReceiver().onReceive(app, replaced);
        assertEquals(4, early(app).size());
        assertEquals(0L, early(app).get(3).item.initialDelayMillis);
    }

    /** Runs due work until it has ended, running the main looper meanwhile as the host would. */
    static WorkScheduler.Work runDue(Context app, WorkScheduler.Work work, long millis) throws Exception {
        int attempts = work.getRunAttemptCount();
        WorkScheduler.getInstance(app).makeDue();
        for (long t = 0; t < millis; t += 20) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            WorkScheduler.State state = work.getState();
            if (state == WorkScheduler.State.SUCCEEDED || state == WorkScheduler.State.FAILED
                    || (state == WorkScheduler.State.ENQUEUED && work.getRunAttemptCount() > attempts)) {
                return work;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("work did not end: " + work.getState());
    }

    /** The catalogue and the manifest are set before the application starts, as the flags a device boots with. */
    @Test
    @LazyApplication(LazyLoad.ON)
    public void workerBindsTheServiceDownloadsTheFeatureAndChainsThePreload() throws Exception {
        byte[] body = "stand-in model weights".getBytes();
        HttpServer server = FeatureCatalogue.serve(body);
        try {
            // A feature the preload can load: its engine runs the one file of its model's group.
            EngineConfig feature = FeatureCatalogue.feature(10101, "proofreader", FeatureType.PROOFREADING, FeatureVariant.STANDARD, 1);
            GeneratedBuilder executor = ExecutorSpec.DEFAULT_INSTANCE.newBuilder();
            ((ExecutorSpec) executor.instance).fileName = "model.bin";
            GeneratedBuilder spec = feature.modelSpec.toBuilder();
            ((ModelSpec) spec.instance).executor = executor.build();
            GeneratedBuilder builder = feature.toBuilder();
            ((EngineConfig) builder.instance).modelSpec = spec.build();
            FeatureCatalogue.publishSigned((EngineConfig) builder.build());
            FeatureHost.manifest(FeatureHost.group("proofreader_model", 7,
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/model.bin", body));
            FeatureHost.flag("AicModels__early_download_feature_id", "10101");
            FeatureHost.flag("AicOnDeviceIntelligence__preload_model_feature_id", "10101");
            Context app = RuntimeEnvironment.getApplication();
            PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_persistent_mode_enabled", true).commit();
            // The system binds the multi-user service for the worker.
            IBinder binder = Robolectric.buildService(AiCoreMultiUserService.class).create().get().onBind(new Intent());
            Shadows.shadowOf((android.app.Application) app).setComponentNameAndServiceForBindService(AiCoreClient2.serviceComponent, binder);

            new SuwBroadcastReceiver().onReceive(app, new Intent("com.google.android.setupwizard.SETUP_WIZARD_FINISHED"));
            WorkScheduler.Work download = early(app).get(0);
            assertEquals(WorkScheduler.State.SUCCEEDED, runDue(app, download, 60_000).getState());
            AiCoreInjector graph = (AiCoreInjector) ((ComponentApplication) app).getComponentManager().e();
            assertEquals(List.of("proofreader_model:done"), FileGroupSyncTest.groups((MddManager2) graph.fileStore.get()));
            // The preload chained after the download is released and loads the downloaded model
            // through the program's own client (a failed load would be retried).
            WorkScheduler.Work preload = WorkScheduler.getInstance(app).getWorkByTag("AICORE_PRELOAD_MODEL").get(0);
            assertTrue(preload.getState() != WorkScheduler.State.BLOCKED);
            assertEquals(WorkScheduler.State.SUCCEEDED, runDue(app, preload, 30_000).getState());
            assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("is_early_download_triggered", false));
        } finally {
            server.stop(0);
        }
    }
}
