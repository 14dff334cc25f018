/*
 * Drives SignInResponseHandler as a binder stub by calling onTransact with hand-built parcels. A
 * code-8 call with the right interface token is accepted, its envelope reaches the listener only
 * once the main looper runs, and the reply holds no exception. Code 5 returns false, and a wrong
 * token throws SecurityException without delivering anything.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import result.ResultPayload;
import signin.SignInResponseHandler;

@RunWith(RobolectricTestRunner.class)
public class SignInServiceStubTest {

    private final List<ResponseEnvelope> received = new ArrayList<>();
    /**
     * received::add is the listener, so every delivered envelope lands in the list that the
     * asserts read.
     */
    private final SignInResponseHandler stub = new SignInResponseHandler(new Handler(Looper.getMainLooper()), received::add);

    private Parcel call(String token, ResponseEnvelope envelope) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(token);
        // The 1 marks the following parcelable as present, the non-null flag an AIDL stub reads
        // before a parcelable argument.
        data.writeInt(1);
        envelope.writeToParcel(data, 0);
        data.setDataPosition(0);
        return data;
    }

    @Test
    public void code8IsHandedToTheHandlersThread() throws Exception {
        Parcel reply = Parcel.obtain();
        ResponseEnvelope sent = new ResponseEnvelope(1, new ResultPayload(4, null, "sign in required"), null);

        assertTrue(stub.onTransact(8, call(SignInCallbacks.DESCRIPTOR, sent), reply, 0));
        assertTrue("waits for the handler's thread", received.isEmpty());
        // Idling runs the tasks posted to the main looper, which is when the handler delivers the
        // envelope.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        assertEquals(1, received.get(0).statusCode);
        assertEquals(4, received.get(0).payload.statusCode);
        assertEquals("sign in required", received.get(0).payload.message);
        reply.setDataPosition(0);
        // readException throws if the stub wrote an exception into the reply, so passing shows the
        // reply starts with a no-exception header.
        reply.readException();
        // code 5 is not handled
        assertFalse(stub.onTransact(5, call(SignInCallbacks.DESCRIPTOR, sent), Parcel.obtain(), 0));
    }

    @Test
    public void wrongInterfaceTokenIsRejected() throws Exception {
        try {
            stub.onTransact(8, call("some.other.Interface", new ResponseEnvelope(0, null, null)), Parcel.obtain(), 0);
            fail("token accepted");
        } catch (SecurityException expected) {
        }
        // Idling after the rejection shows that nothing was posted for later delivery either.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(received.isEmpty());
    }
}
