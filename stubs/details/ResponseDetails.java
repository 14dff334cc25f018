// Stands in for GMS sign-in's ResolveAccountResponse (sign-in stand-in): no account is resolved
// here, so it carries no fields; its CREATOR consumes one safe-parcel object.
package details;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.BaseParcelable;
import reader.ParcelReader;
import writer.ParcelWriter;

public final class ResponseDetails extends BaseParcelable {
    public static final Parcelable.Creator<ResponseDetails> CREATOR = new Parcelable.Creator<ResponseDetails>() {
        @Override
        public ResponseDetails createFromParcel(Parcel parcel) {
            ParcelReader.skipObject(parcel);
            return new ResponseDetails();
        }

        @Override
        public ResponseDetails[] newArray(int size) {
            return new ResponseDetails[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishHeader(ParcelWriter.beginHeader(20293, parcel), parcel);
    }
}
