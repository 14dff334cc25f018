// Stands in for GMS sign-in's ISignInCallbacks binder interface.
package app.auth;

import android.os.IInterface;

public interface SignInCallbacks extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.signin.internal.ISignInCallbacks";
}
