/*
 * Checks that StatsReporter.logFlag writes nothing to StatsLog when it is built with
 * Optional.of(false). When it is built with Optional.of(true), it should write exactly one atom,
 * 211409, whose bytes contain the client name.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Optional;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatsLog;

/** Stats atoms go out through android.util.StatsLog. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class StatsLayerTest {

    @Test
    public void flagMeasurementIsWrittenAsItsAtomOnlyWhenMeasurementIsOn() {
        // The shadow's log list is static, so clearing it first lets the counts below start at
        // zero.
        ShadowStatsLog.reset();
        new StatsReporter(Optional.of(false), (fyf) null).logFlag(new ClientId("aicore", "12"), 3);
        assertEquals(0, ShadowStatsLog.getStatsLogs().size());
        new StatsReporter(Optional.of(true), (fyf) null).logFlag(new ClientId("aicore", "12"), 3);
        List<ShadowStatsLog.StatsLogItem> logs = ShadowStatsLog.getStatsLogs();
        assertEquals(1, logs.size());
        assertEquals(211409, logs.get(0).atomId());
        // The atom's bytes are decoded only to find "aicore" somewhere inside; the other fields go
        // unchecked.
        assertTrue(new String(logs.get(0).bytes(), StandardCharsets.UTF_8).contains("aicore"));
    }
}
