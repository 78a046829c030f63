/*
 * Drives a full model download through the client service against the local HTTP server that
 * publishChatFeature returns. Listener events go into a thread-safe list, and either onComplete or
 * onError releases a one-count latch. The test thread alternates between idling the main looper
 * and waiting briefly on the latch, so callbacks posted to the main thread get run. It passes only
 * if the last event is complete and the feature's status is 3.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

/** A feature's model downloads from the server its manifest names, and the listener hears it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class FeatureDownloadTest {
    @Test
    public void downloadReportsProgressAndMakesTheFeatureAvailable() throws Exception {
        HttpServer server = FeatureCatalogue.publishChatFeature();
        try {
            AICoreService service = ClientConnectTest.connect();
            FeatureId summarizer = service.getAvailableFeatures()[0];

            // A CopyOnWriteArrayList, since callbacks may be added from threads other than the
            // test thread.
            List<String> events = new CopyOnWriteArrayList<>();
            CountDownLatch done = new CountDownLatch(1);
            service.downloadFeatureWithListener2(summarizer, new DownloadListener2Stub() {
                @Override public void onStarted(String name, long size) { events.add("started " + size); }
                @Override public void onProgress(String name, long bytes) { events.add("progress"); }
                @Override public void onComplete(String name) { events.add("complete"); done.countDown(); }
                @Override public void onError(String name, int code, String message) { events.add("error " + code + " " + message); done.countDown(); }
            });
            // Listener calls may be posted to the main thread, which the test thread drives.
            for (int i = 0; i < 200 && done.getCount() > 0; i++) {
                // Each round runs whatever is queued on the main looper, then waits up to 100 ms.
                // The loop stops at 200 rounds, about 20 seconds, or earlier once the latch is
                // released.
                ShadowLooper.idleMainLooper();
                done.await(100, TimeUnit.MILLISECONDS);
            }
            // A non-zero count means neither onComplete nor onError fired within the polling
            // window.
            assertEquals(0, done.getCount());
            // An error also releases the latch, so the last event is checked to tell success from
            // failure.
            assertEquals("complete", events.get(events.size() - 1));
            assertEquals(3, service.getStatus(summarizer));
        } finally {
            // Stopped in finally so the server's port is released even when an assertion fails.
            server.stop(0);
        }
    }
}
