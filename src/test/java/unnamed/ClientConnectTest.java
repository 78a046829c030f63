/*
 * connect() is shared with AiCoreLauncher. It binds the multi-user service, registers that binder
 * for the client component, and gets the service through registerCallback. onServiceReady must run
 * before registerCallback returns, because the result is read right after the call. The test then
 * checks that a fresh connection lists no features and that binding AiCoreService directly follows
 * the direct-use flag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.os.IBinder;
import android.provider.DeviceConfig;

import com.google.android.apps.aicore.service.AiCoreService;
import com.google.android.apps.aicore.service.multiuser.AiCoreMultiUserService;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** A client binds the multi-user service and gets the AICore service for its package. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ClientConnectTest {
    static AICoreService connect() throws Exception {
        // The service is created and onBind is called on it directly, with no real binding by the
        // system.
        IBinder binder = Robolectric.buildService(AiCoreMultiUserService.class).create().get().onBind(new Intent());
        // The system binds the same service for the app's own clients (the model preload's).
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(AiCoreClient2.serviceComponent, binder);
        // An AtomicReference carries the value out of the anonymous callback; if no callback ran,
        // the assertNotNull below fails the connection.
        AtomicReference<AICoreService> ready = new AtomicReference<>();
        new AiCoreServiceProviderProxy(binder).registerCallback(new AiCoreServiceProviderCallbackStub() {
            @Override
            public void onServiceReady(AICoreService service) {
                ready.set(service);
            }

            @Override
            public void onError(int errorCode, String errorString) {
                // Any error reported while connecting fails the caller at once, carrying the code
                // and the message.
                throw new AssertionError(errorCode + " " + errorString);
            }
        });
        assertNotNull(ready.get());
        return ready.get();
    }

    @Test
    public void registerCallbackGivesTheServiceAndDirectUseFollowsTheFlag() throws Exception {
        AICoreService service = connect();
        // With no feature list published, a fresh connection lists zero features.
        assertEquals(0, service.getAvailableFeatures().length);

        // The flag is set before each bind and read when onBind runs: false throws
        // IllegalStateException, and true returns a binder.
        DeviceConfig.setProperty("aicore", "AicService__allow_direct_service_use", "false", false);
        assertThrows(IllegalStateException.class,
                () -> Robolectric.buildService(AiCoreService.class).create().get().onBind(new Intent()));
        DeviceConfig.setProperty("aicore", "AicService__allow_direct_service_use", "true", false);
        assertNotNull(Robolectric.buildService(AiCoreService.class).create().get().onBind(new Intent()));
    }
}
