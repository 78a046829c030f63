package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.apps.aicore.app.AiCoreApplication;
import com.google.android.apps.aicore.service.isolated.AiCoreIsolatedService;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

/** In the isolated service's process the application starts with the isolated graph. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class IsolatedProcessStartTest {
    @Test
    public void isolatedGraphInjectsTheIsolatedService() throws Exception {
        AiCoreApplication app = startIsolatedProcess();
        assertTrue(app.getComponentManager().e() instanceof AppComponentImpl);

        AiCoreIsolatedService service = Robolectric.buildService(AiCoreIsolatedService.class).create().get();
        assertNotNull(service.backend);
        assertNotNull(service.executor);
        assertNotNull(service.inferenceCoordinator);
        assertNotNull(service.entryCreator);
    }

    @After
    public void tearDown() throws Exception {
        clearCachedProcessName();
    }

    /**
     * The sandbox's application already started as the main process; starts a fresh one in the
     * isolated process, with the process name that MddUtil cached cleared.
     */
    static AiCoreApplication startIsolatedProcess() throws Exception {
        ShadowApplication.setProcessName("com.google.android.aicore:isolated_service:com.google.android.apps.aicore.service.isolated.AiCoreIsolatedService");
        clearCachedProcessName();
        AiCoreApplication app = new AiCoreApplication();
        shadowOf(app).callAttach(RuntimeEnvironment.getApplication().getBaseContext());
        RuntimeEnvironment.application = app;
        app.onCreate();
        return app;
    }

    /** The cache outlives the test in the shared sandbox, so the tests after it read their own name. */
    static void clearCachedProcessName() throws Exception {
        Field cached = MddUtil.class.getDeclaredField("processName");
        cached.setAccessible(true);
        cached.set(null, null);
    }
}
