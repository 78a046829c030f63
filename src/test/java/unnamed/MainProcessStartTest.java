/*
 * Uses the application that Robolectric starts from the manifest in the main process, and checks
 * that its component manager holds the main graph's injector. It then builds each main-process
 * service, the boot-completed receiver and the settings activity. For each one it checks that an
 * injected field is set or that onBind returns a binder.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.DeviceConfig;

import com.google.android.apps.aicore.R;
import com.google.android.apps.aicore.app.settings.AiCoreSettingsActivity;
import com.google.android.apps.aicore.app.settings.AiCoreSettingsFragment;
import com.google.android.apps.aicore.filestore.earlydownload.BootCompletedReceiver;
import com.google.android.apps.aicore.service.AiCoreService;
import com.google.android.apps.aicore.service.multiuser.AiCoreMultiUserService;
import com.google.android.apps.aicore.service.multiuser.AiCoreUser0Service;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The manifest's application starts in the main process with the main graph and injects its parts. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MainProcessStartTest {
    @Test
    public void mainGraphInjectsServicesReceiversAndSettings() {
        ComponentApplication app = (ComponentApplication) RuntimeEnvironment.getApplication();
        // Here e() must return an AiCoreInjector; the isolated-process test expects
        // AppComponentImpl from the same call.
        assertTrue(app.getComponentManager().e() instanceof AiCoreInjector);

        // Set before the service is created and bound, so onBind runs with direct service use
        // allowed.
        DeviceConfig.setProperty("aicore", "AicService__allow_direct_service_use", "true", false);
        AiCoreService service = Robolectric.buildService(AiCoreService.class).create().get();
        assertNotNull(service.holder);
        assertNotNull(service.onBind(new Intent()));

        AiCoreMultiUserService multiUser = Robolectric.buildService(AiCoreMultiUserService.class).create().get();
        assertNotNull(multiUser.onBind(new Intent()));
        AiCoreUser0Service user0 = Robolectric.buildService(AiCoreUser0Service.class).create().get();
        assertNotNull(user0.onBind(new Intent()));

        BootCompletedReceiver receiver = new BootCompletedReceiver();
        // onReceive is called directly with the boot action, and the test expects
        // downloadScheduler to be set once it has run.
        receiver.onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNotNull(receiver.downloadScheduler);

        // setup() takes the activity through create, start and resume, so its fragment is attached
        // and can be found by its id.
        AiCoreSettingsActivity activity = Robolectric.buildActivity(AiCoreSettingsActivity.class).setup().get();
        AiCoreSettingsFragment fragment = (AiCoreSettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings_fragment);
        assertNotNull(fragment);
        assertNotNull(fragment.deviceSupport);
    }
}
