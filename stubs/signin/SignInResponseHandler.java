// Stands in for GMS sign-in's callback receiver (sign-in stand-in): a sign-in response that
// arrives through the binder is handed to a listener on the handler's thread.
package signin;

import android.os.Handler;

import app.auth.ResponseEnvelope;
import app.auth.SignInCallbacks;
import app.auth.SignInServiceStub;

public class SignInResponseHandler extends SignInServiceStub {
    public interface Listener {
        void onSignInResponse(ResponseEnvelope envelope);
    }

    public final Handler handler;
    public final Listener listener;

    public SignInResponseHandler(Handler handler, Listener listener) {
        this.handler = handler;
        this.listener = listener;
        attachInterface(this, SignInCallbacks.DESCRIPTOR);
    }

    public void onSignInResponse(ResponseEnvelope envelope) {
        listener.onSignInResponse(envelope);
    }
}
