/*
 * Exercises two flag readers built on a TaskQueue that reads the aicore namespace and runs its
 * work inline through Runnable::run. Each test first reads with nothing set to see the default,
 * then sets a DeviceConfig property and reads again through the same queue. The list flag is split
 * on commas, and the quota flag carries a Base64 proto that must decode equal to the message sent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.DeviceConfig;
import android.util.Base64;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Flags read by the first commit's readers take DeviceConfig's "aicore" value, else their default. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class FlagLayerTest {
    // The reader the graph builds for ModuleKind.AICORE (ValueHolder.getQueue).
    private final TaskQueue flags = new FlagTaskQueue(ModuleKind.AICORE.namespace, Runnable::run);

    @Test
    public void listFlagDefaultsEmptyAndReadsACommaList() {
        ModelFlags modelFlags = new ModelFlags(flags);
        assertTrue(modelFlags.getStaleFilegroups().isEmpty());
        // The middle entry is a single space, and the expected result shows it dropped and the
        // surrounding spaces trimmed.
        DeviceConfig.setProperty("aicore", "AicModels__stale_filegroups_to_remove", "old-a, ,old-b", false);
        // Copied into an ArrayList so equality compares elements, whatever list type the reader
        // returns.
        assertEquals(Arrays.asList("old-a", "old-b"), new java.util.ArrayList<>(modelFlags.getStaleFilegroups()));
    }

    @Test
    public void quotaProtoFlagDefaultsToTheBuiltInConfigAndDecodesABase64Message() {
        // With AicQuota__quota unset, the provider falls back to a built-in config of one entry
        // that matches any package.
        EntryListMessage builtIn = ((QuotaConfigData) new QuotaConfigDataProvider(flags).load()).getQuotaConfig();
        assertEquals(1, builtIn.entries.size());
        assertTrue(((ComplexMessage) builtIn.entries.get(0)).packageMatch.matchAnyPackage);

        MessageBuilder config = (MessageBuilder) EntryListMessage.DEFAULT_INSTANCE.createBuilder();
        MessageBuilder set = (MessageBuilder) ComplexMessage.DEFAULT_INSTANCE.createBuilder();
        // copyOnWrite comes before the instance's fields are written directly.
        set.copyOnWrite();
        ((ComplexMessage) set.instance).scale = 2.5f;
        MessageBuilder match = (MessageBuilder) PackageMatchMessage.DEFAULT_INSTANCE.createBuilder();
        match.copyOnWrite();
        ((PackageMatchMessage) match.instance).matchAnyPackage = true;
        ((ComplexMessage) set.instance).packageMatch = (PackageMatchMessage) match.build();
        config.addBucketSet(set);
        EntryListMessage sent = (EntryListMessage) config.build();
        // The flag holds the serialized message as Base64 text, the form the provider decodes.
        DeviceConfig.setProperty("aicore", "AicQuota__quota", Base64.encodeToString(sent.toByteArray(), Base64.DEFAULT), false);
        DeviceConfig.setProperty("aicore", "AicQuota__caller_app_visibility_check_enabled", "true", false);

        // A fresh load picks up both properties set above, including the visibility check.
        QuotaConfigData read = (QuotaConfigData) new QuotaConfigDataProvider(flags).load();
        assertEquals(sent, read.getQuotaConfig());
        // A delta of 0 demands the exact float, which works because 2.5 is exactly representable.
        assertEquals(2.5f, ((ComplexMessage) read.getQuotaConfig().entries.get(0)).scale, 0f);
        assertTrue(read.isCallerAppVisibilityCheckEnabled());
    }
}
