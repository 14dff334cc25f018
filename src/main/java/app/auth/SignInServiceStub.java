/*
 * Receives sign-in callbacks over Binder. onTransact checks the interface token, switches on the
 * transaction code, and reads each callback's typed arguments in their written order before
 * checkEnd. Only code 8 acts on its data, handing the decoded ResponseEnvelope to the
 * SignInResponseHandler subclass. Code 5 and unknown codes return false.
 */
package app.auth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.wv;

import reader.ParcelReader;
import result.ResultPayload;
import signin.SignInResponseHandler;

public abstract class SignInServiceStub extends Binder implements SignInCallbacks, IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Returns true when this class or Binder handled the code, false otherwise.
     */
    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // codes above the last call transaction are handed to Binder first
        if (code > 16777215) {
            // A high code that Binder does not claim still reaches the switch, where no case
            // matches it, so default returns false.
            if (super.onTransact(code, parcel, reply, flags)) {
                return true;
            }
        } else {
            // Ordinary codes must carry this stub's interface descriptor, and enforceInterface
            // rejects a Parcel written for another interface.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        switch (code) {
            case 3:
                // callbacks other than 8 only consume their arguments
                ResultPayload resultPayload = (ResultPayload) ParcelReader.readTyped(parcel, ResultPayload.CREATOR);
                IntentResult intentResult = (IntentResult) ParcelReader.readTyped(parcel, IntentResult.CREATOR);
                ParcelReader.checkEnd(parcel);
                break;
            case 4:
                Status status = (Status) ParcelReader.readTyped(parcel, Status.CREATOR);
                ParcelReader.checkEnd(parcel);
                break;
            case 5:
            default:
                // Returns without writing a reply, so the caller sees the transaction as
                // unhandled.
                return false;
            case 6:
                Status status2 = (Status) ParcelReader.readTyped(parcel, Status.CREATOR);
                ParcelReader.checkEnd(parcel);
                break;
            case 7:
                Status status3 = (Status) ParcelReader.readTyped(parcel, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) ParcelReader.readTyped(parcel, GoogleSignInAccount.CREATOR);
                ParcelReader.checkEnd(parcel);
                break;
            case 8:
                ResponseEnvelope responseEnvelope = (ResponseEnvelope) ParcelReader.readTyped(parcel, ResponseEnvelope.CREATOR);
                ParcelReader.checkEnd(parcel);
                // The cast requires the concrete object to be a SignInResponseHandler. The
                // envelope goes to that object's handler through post instead of being processed
                // inside onTransact.
                SignInResponseHandler responseHandler = (SignInResponseHandler) this;
                responseHandler.handler.post(new wv(10, responseHandler, responseEnvelope, false));
                break;
            case 9:
                StringListResult stringListResult = (StringListResult) ParcelReader.readTyped(parcel, StringListResult.CREATOR);
                ParcelReader.checkEnd(parcel);
                break;
        }
        // Reached by every case that breaks out of the switch, so each handled callback reports no
        // exception.
        reply.writeNoException();
        return true;
    }
}
