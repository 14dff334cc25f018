/*
 * Bundles a status code with a ResultPayload and a ResponseDetails, and flattens them into a
 * Parcel as one block of numbered fields. It is the argument of transaction 8 in
 * SignInServiceStub, the only callback there whose data is passed on.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.O_2;

import details.ResponseDetails;
import parcelable.BaseParcelable;
import result.ResultPayload;
import writer.ParcelWriter;

public final class ResponseEnvelope extends BaseParcelable {
    public static final Parcelable.Creator<ResponseEnvelope> CREATOR = new O_2(17);

    public final ResponseDetails details;

    public final ResultPayload payload;

    public final int statusCode;

    public ResponseEnvelope(int statusCode, ResultPayload payload, ResponseDetails details) {
        this.statusCode = statusCode;
        this.payload = payload;
        this.details = details;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The offset from beginHeader goes to finishHeader after the last field. Ids 1, 2 and 3
        // tag statusCode, payload and details in that order.
        int headerStart = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.statusCode);
        ParcelWriter.writeParcelable(parcel, 2, this.payload, flags);
        ParcelWriter.writeParcelable(parcel, 3, this.details, flags);
        ParcelWriter.finishHeader(headerStart, parcel);
    }
}
