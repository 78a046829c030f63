/*
 * Drives one run whose steps build on each other, so their order matters. The HTTP server starts
 * first, because its port goes into the URL that is published with the features. The flags are set
 * before the application is first fetched. The client connects, the scheduled task fetches the
 * feature list, and each feature is then downloaded and asked. Later steps read the same
 * application, platform server and work scheduler. Results are printed, not asserted, so the run
 * fails only when a step throws or a wait times out. The finally block stops the server whichever
 * step fails.
 */
package unnamed;

import android.app.ondeviceintelligence.Feature;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.os.OutcomeReceiver;
import android.os.Process;
import android.provider.DeviceConfig;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.preference.Preference;

import com.google.android.apps.aicore.app.settings.AiCoreSettingsActivity;
import com.google.android.apps.aicore.attribution.ResourceContentProvider;
import com.google.android.apps.aicore.service.isolated.AiCoreIntelligenceService;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: runs the manifest's application under Robolectric, doing the host's part only. It sets
 * the server's flags (a chat, a summarization and a smart-reply feature whose models a local HTTP
 * server serves, with the on-device-intelligence path on), starts the app and the platform's
 * system server (PlatformServer), connects as a client, downloads each feature and asks it for an
 * answer through the platform, asks the on-device-intelligence service as the platform would, reads the resource-use
 * provider as the settings app, sends the boot broadcast, runs the due work and opens the settings
 * screen, printing what each gives back.
 * Run: mvn -q test -Dtest=AiCoreLauncher
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class AiCoreLauncher {
    /**
     * The unique work names whose work items are printed after the scheduler is made due, one line
     * per item found under each name.
     */
    private static final String[] WORK = {"AICORE_STORAGE_USAGE_REPORTING_WORK", "AICORE_PRELOAD_MODEL", "AICORE_SHUTDOWN_WORK",
            "NEXT_IDLE_AICORE_SHUTDOWN_WORK", "DATA_UPDATE_AICORE_SHUTDOWN_WORK", "IMMEDIATE_AICORE_SHUTDOWN_WORK"};

    @Test
    public void launch() throws Exception {
        // The same bytes go both to the HTTP server and to publishForTheSandbox.
        byte[] model = "stand-in model weights".getBytes();
        HttpServer server = FeatureCatalogue.serve(model);
        // The port is read back from the running server, so the URL matches whichever port it was
        // given.
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        // Three features, with ids 10101, 10301 and 10401; ask() picks the request type by these
        // ids. The last two get a prompt template, and "%s" passes the text through as it is.
        EngineConfig[] features = {
                FeatureCatalogue.feature(10101, "chat", FeatureType.CHAT, FeatureVariant.STANDARD, 3),
                FeatureCatalogue.prompted(FeatureCatalogue.feature(10301, "summarizer", FeatureType.STREAMING, FeatureVariant.STANDARD, 1), "Summarize: %s"),
                FeatureCatalogue.prompted(FeatureCatalogue.feature(10401, "smart_reply", FeatureType.SMART_REPLY, FeatureVariant.STANDARD, 1), "%s")};
        // Every step runs inside try so that finally stops the server even when a step throws.
        try {
            // The models are downloaded for the sandbox (protected download).
            IntelligenceServiceTest.publishForTheSandbox(url, model, features);
            // With lazy loading, the application is built on its first getApplication call below,
            // so both flags are already set when it starts.
            DeviceConfig.setProperty("aicore", "AicResourceInfo__provider_enabled", "true", false);
            DeviceConfig.setProperty("aicore", "AicOnDeviceIntelligence__enabled", "true", false);
            ComponentApplication app = (ComponentApplication) RuntimeEnvironment.getApplication();
            // Prints the application class and the simple name of the graph object that e() of its
            // component manager returns.
            print("application", app.getClass().getName() + " with graph " + app.getComponentManager().e().getClass().getSimpleName());
            // The platform server installed here supplies intelligenceService, which the feature
            // task and the platform queries use later.
            PlatformServer platform = PlatformServer.install();

            AICoreService service = ClientConnectTest.connect();
            print("service", "version " + service.getVersion() + ", ready " + service.isReady());
            service.getAvailableFeatures();
            // The host's job scheduler runs MDD's periodic task, which fetches the features directory.
            ((AiCoreFeatureManager) platform.intelligenceService.featureStore).mddClient.scheduleTask("MDD.WIFI.CHARGING.PERIODIC.TASK", 3, null).get(30, TimeUnit.SECONDS);
            // The list is read again after the periodic task has run, so it holds the features
            // that the task fetched.
            for (FeatureId feature : service.getAvailableFeatures()) {
                print("feature", feature.name + " id " + feature.id + " status " + service.getStatus(feature) + " to download " + service.getModelSize(feature) + " bytes");
                List<String> events = new ArrayList<>();
                // Each callback records a plain string, and the wait loop below watches these
                // strings for completion or failure.
                service.downloadFeatureWithListener2(feature, new DownloadListener2Stub() {
                    @Override public void onStarted(String name, long size) { events.add("started " + size); }
                    @Override public void onProgress(String name, long bytes) { events.add("progress " + bytes); }
                    @Override public void onComplete(String name) { events.add("complete"); }
                    @Override public void onError(String name, int code, String message) { events.add("error " + code + " " + message); }
                });
                // Waits up to 100 rounds of 100 ms, about ten seconds, idling the main looper each
                // round so that posted callbacks run. It stops early on "complete" or on any event
                // that starts with "error".
                for (int i = 0; i < 100 && !events.contains("complete") && events.stream().noneMatch(e -> e.startsWith("error")); i++) {
                    ShadowLooper.idleMainLooper();
                    Thread.sleep(100);
                }
                print("download", feature.name + " " + events + ", status now " + service.getStatus(feature));

                // Asks the feature whatever the download outcome was; ask() blocks in
                // FeatureCatalogue.next until an answer arrives.
                print("answer", feature.name + ": " + ask(service, feature));
            }

            // The platform's system server asks the on-device-intelligence service.
            AiCoreIntelligenceService intelligence = platform.intelligenceService;
            // The version is printed from inside the callback, whenever the service calls it.
            intelligence.onGetVersion(version -> print("platform", "version " + version));
            // The future turns the OutcomeReceiver into a blocking result; get waits at most 10
            // seconds and rethrows a reported error wrapped in ExecutionException.
            CompletableFuture<List<Feature>> listed = new CompletableFuture<>();
            intelligence.onListFeatures(Process.myUid(), new OutcomeReceiver<List<Feature>, Exception>() {
                @Override public void onResult(List<Feature> features) { listed.complete(features); }
                @Override public void onError(Exception e) { listed.completeExceptionally(e); }
            });
            for (Feature feature : listed.get(10, TimeUnit.SECONDS)) {
                print("platform", "feature " + feature.getId() + " " + feature.getName());
            }

            // The platform's settings app, a system app, reads the inferences the provider records.
            PackageInfo settingsApp = new PackageInfo();
            // Installs a package marked FLAG_SYSTEM under the settings app's name and makes it the
            // provider's calling package, so the query below is made as that system app.
            settingsApp.packageName = "com.android.settings";
            settingsApp.applicationInfo = new ApplicationInfo();
            settingsApp.applicationInfo.packageName = settingsApp.packageName;
            settingsApp.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
            Shadows.shadowOf(app.getPackageManager()).installPackage(settingsApp);
            Shadows.shadowOf(Robolectric.setupContentProvider(ResourceContentProvider.class)).setCallingPackage("com.android.settings");
            // No projection is given, and columns 0 to 3 are read as the uid, the start, the end
            // and the suspended time in ms. A null cursor prints nothing.
            Cursor uses = app.getContentResolver().query(Uri.parse("content://com.google.android.aicore.resource"), null, null, null);
            while (uses != null && uses.moveToNext()) {
                print("resource use", "uid " + uses.getLong(0) + " from " + uses.getLong(1) + " to " + uses.getLong(2) + " ms, suspended " + uses.getLong(3) + " ms");
            }

            // The main looper is idled after the broadcast so the receiver runs before its log
            // lines are read.
            app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
            ShadowLooper.idleMainLooper();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BootCompletedReceiver")) {
                print("boot", item.msg);
            }
            WorkScheduler scheduler = WorkScheduler.getInstance(app);
            // makeDue, a one-second sleep and a main-looper idle give due work time to run before
            // the state and attempt count of each name are printed.
            scheduler.makeDue();
            Thread.sleep(1000);
            ShadowLooper.idleMainLooper();
            for (String name : WORK) {
                for (WorkScheduler.Work work : scheduler.getWorkForUniqueName(name)) {
                    print("work", name + " " + work.getState() + " after " + work.getRunAttemptCount() + " run(s)");
                }
            }

            // Opens the settings screen after every earlier step, so its rows reflect the flags
            // and state they left, and prints each row's key and title.
            AiCoreSettingsActivity settings = Robolectric.buildActivity(AiCoreSettingsActivity.class).setup().get();
            ListAdapter rows = ((ListView) settings.findViewById(android.R.id.list)).getAdapter();
            for (int i = 0; i < rows.getCount(); i++) {
                Preference preference = (Preference) rows.getItem(i);
                print("settings", preference.getKey() + ": " + preference.getTitle());
            }
        } finally {
            server.stop(0);
        }
    }

    /** Asks the feature's service for an answer, as a client of its type would. */
    private static Object ask(AICoreService service, FeatureId feature) throws Exception {
        // Each callback adds one entry to the queue, and FeatureCatalogue.next takes the answer
        // from it.
        LinkedBlockingQueue<Object> answers = new LinkedBlockingQueue<>();
        // Id 10301 is asked as summarization and 10401 as smart reply; any other id, here 10101,
        // is asked as chat.
        if (feature.id == 10301) {
            service.getSummarizationService(feature).summarize(new StreamingState(List.of(new StringHolder("the meeting moved to friday")), 0f, 0, 0, 0, null, 0, 0, null, 0, null, 0),
                    new SummarizationResultCallback() {
                        @Override public void onResult(ItemsWithScale content) { answers.add(((TextLabel) content.items.get(0)).text); }
                        @Override public void onError(int errorCode) { answers.add("error " + errorCode); }
                        @Override public IBinder asBinder() { return null; }
                    });
        } else if (feature.id == 10401) {
            service.getSmartReplyService(feature).smartReply(new SmartReplyRequest(List.of("are you coming*see you there"), 0), new SmartReplyResultCallback() {
                // The answer is a list with the text of each reply, taken in the order the result
                // holds them.
                @Override public void onResult(SmartReplyResult result) { answers.add(result.replies.stream().map(reply -> ((Extra) reply).text).toList()); }
                @Override public void onError(int code) { answers.add("error " + code); }
                @Override public IBinder asBinder() { return null; }
            });
        } else {
            ChatMessage prompt = new ChatMessage(0, "Tell me about the weather", null, 0, null, false, null);
            service.getLlmService(feature).generate(new ChatConstants(List.of(prompt), 0f, 0, null, 0, 0, null, false, 1, null, 0, 0, null, null, 0, null),
                    new ILLMResultCallback() {
                        // The first candidate's text is the answer; a status is queued too, so a
                        // call that ends with only a status still ends the wait.
                        @Override public void onResult(ChatList result) { answers.add(((TextLabel) result.candidates.get(0)).text); }
                        @Override public void onStatus(int status) { answers.add("status " + status); }
                        @Override public IBinder asBinder() { return null; }
                    });
        }
        return FeatureCatalogue.next(answers);
    }

    /**
     * Every line starts with "[aicore]", which sets the run's output apart from the other console
     * output.
     */
    private static void print(String what, String result) {
        System.out.println("[aicore] " + what + ": " + result);
    }
}
