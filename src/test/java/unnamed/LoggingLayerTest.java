/*
 * Checks that the app's logging calls end up in android.util.Log, using Robolectric's ShadowLog to
 * read the entries written under each tag. One test calls LogUtil.logError directly. The other
 * plants an unparseable proto flag value and loads the quota config through the flag reader, then
 * reads the log the failed parse leaves.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.util.Log;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Log statements, as the first commit's callers chain them, end in android.util.Log. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class LoggingLayerTest {

    @Test
    public void severeChainWritesTagFormattedMessageAndCause() {
        IllegalStateException cause = new IllegalStateException("boom");
        // Clears earlier entries so that the count of exactly one covers only this call.
        ShadowLog.clear();
        // LogUtil: logger.error().withCause(th).atLine(599).log(str, objArr) under LoggerHolder's tag.
        LogUtil.logError(cause, "Failed to load %s (%d)", "model", 3);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("czg");
        assertEquals(1, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        // Only the first line is compared, because the cause's stack trace follows a line break in
        // the same message.
        assertEquals("Failed to load model (3)", logs.get(0).msg.split("\n")[0]);
        assertEquals(true, logs.get(0).msg.contains("java.lang.IllegalStateException: boom"));
    }

    @Test
    public void flagReaderLogsAMalformedProtoFlagAsSevereWithItsCause() {
        // A value that is not valid Base64 makes the proto flag fail to parse.
        android.provider.DeviceConfig.setProperty("aicore", "AicQuota__quota", "%%not base64%%", false);
        ShadowLog.clear();
        // Runnable::run is passed as the executor, so any task handed to it runs at once on the
        // calling thread.
        TaskQueue flags = new FlagTaskQueue(ModuleKind.AICORE.namespace, Runnable::run);
        // AbstractFlagsReader: atSevere().withCause(e).withLogSite(460).log("... %s.", name); the quota
        // config falls back to its one built-in bucket set.
        assertEquals(1, ((QuotaConfigData) new QuotaConfigDataProvider(flags).load()).getQuotaConfig().entries.size());
        // The clear above keeps earlier entries out, so get(0) is the entry from this load.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("bxw").get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals("Failed to parse proto. Flag name = AicQuota__quota.", item.msg.split("\n")[0]);
        assertEquals(true, item.msg.contains("IllegalArgumentException"));
    }
}
