/*
 * Records two inferences through the graph's tracer factory, for uids 10042 and 10043. It then
 * queries the resource provider as the settings package, installed as a system app, and reads four
 * long columns per row. Rows come back in recording order, each with the suspended time its tracer
 * returned. A start-time query argument drops the earlier row. The query gives null when the
 * DeviceConfig flag is off or the caller is another package.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DeviceConfig;

import com.google.android.apps.aicore.attribution.ResourceContentProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Settings reads one row per recorded inference from the resource-usage provider. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class ResourceProviderTest {
    private static final Uri URI = Uri.parse("content://com.google.android.aicore.resource");

    /** Traces one inference through the graph's tracer factory as the inference helper and task do. */
    private static long infer(ValueHolder tracers, int uid, long suspendedMs) throws Exception {
        // The payload carries the uid, which reappears as the package_uid column of the row this
        // inference produces.
        InferenceTraceRecorder tracer = tracers.createTracer(0,
                FeatureCatalogue.feature(1, "summary", 2, 2, 3), new IndexedListsPayload(uid, List.of(), List.of(), false, false));
        tracer.start();
        tracer.recordSliceEnd(InferenceMetricsReporter.INFERENCE);
        // The sleep lies between onEventEnd and onEventStart of the suspension event, and that
        // span is counted as suspension. With 30 ms of sleep, the first call's suspension is at
        // least 30, as asserted below.
        tracer.onEventEnd(InferenceMetricsReporter.STATEFUL_SUSPENSION);
        Thread.sleep(suspendedMs);
        tracer.onEventStart(InferenceMetricsReporter.STATEFUL_SUSPENSION);
        tracer.recordSliceStart(InferenceMetricsReporter.INFERENCE);
        tracer.recordLatency(InferenceMetric.STATUS, 1);
        // The value read after reset is the one the provider later reports for this inference; the
        // equality asserts below compare against it.
        tracer.reset();
        return tracer.getStatefulSuspensionLatencyMillis();
    }

    private static List<long[]> rows(Cursor cursor) {
        List<long[]> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Columns are read by position, in the order checked at the first query: uid, start,
            // end, suspended duration.
            rows.add(new long[] {cursor.getLong(0), cursor.getLong(1), cursor.getLong(2), cursor.getLong(3)});
        }
        cursor.close();
        return rows;
    }

    @Test
    public void settingsReadsRecordedInferencesWhileTheFlagIsOn() throws Exception {
        DeviceConfig.setProperty("aicore", "AicResourceInfo__provider_enabled", "true", false);
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo settings = new PackageInfo();
        settings.packageName = "com.android.settings";
        settings.applicationInfo = new ApplicationInfo();
        settings.applicationInfo.packageName = settings.packageName;
        settings.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(app.getPackageManager()).installPackage(settings);

        ValueHolder tracers = (ValueHolder) ComponentLookup.lookup(app, AiCoreInjector.class).coreConfigValue.get();
        long firstSuspended = infer(tracers, 10042, 30);
        // The pause keeps the second inference's start later than the first one's. The start-time
        // query below needs this so that it drops exactly one row.
        Thread.sleep(5);
        long secondSuspended = infer(tracers, 10043, 0);

        ResourceContentProvider provider = Robolectric.setupContentProvider(ResourceContentProvider.class);
        shadowOf(provider).setCallingPackage("com.android.settings");
        ContentResolver resolver = app.getContentResolver();
        Cursor cursor = resolver.query(URI, null, null, null);
        assertEquals(List.of("package_uid", "start_time_ms", "end_time_ms", "suspended_duration_ms"), List.of(cursor.getColumnNames()));
        List<long[]> rows = rows(cursor);
        assertEquals(2, rows.size());
        assertEquals(10042, rows.get(0)[0]);
        // The end is at least 30 ms after the start because the 30 ms suspension sleep falls
        // inside the recorded span.
        assertTrue(rows.get(0)[2] >= rows.get(0)[1] + 30);
        assertEquals(firstSuspended, rows.get(0)[3]);
        assertTrue(firstSuspended >= 30);
        assertEquals(10043, rows.get(1)[0]);
        assertEquals(secondSuspended, rows.get(1)[3]);

        Bundle after = new Bundle();
        after.putLong("aicore:query-arg-start-time-ms", rows.get(0)[1]);
        // Passing the first row's own start time returns only the later row, so a row whose start
        // equals the argument is left out.
        List<long[]> later = rows(resolver.query(URI, null, after, null));
        assertEquals(1, later.size());
        assertEquals(10043, later.get(0)[0]);

        DeviceConfig.setProperty("aicore", "AicResourceInfo__provider_enabled", "false", false);
        assertNull(resolver.query(URI, null, null, null));
        DeviceConfig.setProperty("aicore", "AicResourceInfo__provider_enabled", "true", false);
        shadowOf(provider).setCallingPackage("com.example.other");
        // Null comes back both with the flag off and, once the flag is back on, for a caller other
        // than settings. Both conditions must hold for rows to be returned.
        assertNull(resolver.query(URI, null, null, null));
    }
}
