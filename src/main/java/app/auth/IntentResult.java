/*
 * Carries a request code, a result code and an Intent, and writes them into a Parcel as one block
 * of numbered fields. SignInServiceStub reads it back through CREATOR when transaction 3 arrives.
 */
package app.auth;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.O_2;

import parcelable.BaseParcelable;
import writer.ParcelWriter;

public final class IntentResult extends BaseParcelable {
    public static final Parcelable.Creator<IntentResult> CREATOR = new O_2(15);

    public final Intent data;

    public final int requestCode;

    public final int resultCode;

    public IntentResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The offset that beginHeader returns must reach finishHeader, which closes the block
        // after all the fields. Ids 1 to 3 tag requestCode, resultCode and data, so renumbering
        // them changes the written layout.
        int headerStart = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.requestCode);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.resultCode);
        ParcelWriter.writeParcelable(parcel, 3, this.data, flags);
        ParcelWriter.finishHeader(headerStart, parcel);
    }
}
