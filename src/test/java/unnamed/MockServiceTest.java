package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.os.IBinder;
import android.os.Parcel;

import java.util.Arrays;
import java.util.Optional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The main graph binds no mock state, so a client's getSystemInfoService fails; a service
 * whose mock state is bound hands out the mock service, and what a test feeds through its binder
 * lands in the state until a reset.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MockServiceTest {
    @Test
    public void systemInfoServiceNeedsTheMockStateAndFeedsIt() throws Exception {
        AICoreService service = ClientConnectTest.connect();
        assertThrows(UnsupportedOperationException.class, service::getSystemInfoService);

        MockState state = new MockState();
        AiCoreServiceImpl withState = new AiCoreServiceImpl(null);
        withState.sessionOptional = Optional.of(state);
        IBinder mock = withState.getSystemInfoService().asBinder();
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.apps.aicore.aidl.IMockService");
        ParcelUtil.writeParcelable(data, new ChatList(Arrays.asList(new ChatHeader("mocked reply")), null));
        data.setDataPosition(0);
        Parcel reply = Parcel.obtain();
        mock.transact(2, data, reply, 0);
        assertEquals(1, state.latestKind);
        assertEquals("mocked reply", ((ChatHeader) ((ChatList) state.latest).candidates.get(0)).text);
        assertEquals(1, state.results.size());

        data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.apps.aicore.aidl.IMockService");
        mock.transact(1, data, Parcel.obtain(), 0);
        assertNull(state.latest);
        assertEquals(0, state.results.size());
    }
}
