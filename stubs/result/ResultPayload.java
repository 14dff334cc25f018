// Stands in for GMS basement's ConnectionResult (sign-in stand-in): status code, optional
// resolution PendingIntent and message, as a safe-parcel object (fields 2, 3, 4).
package result;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import parcelable.BaseParcelable;
import reader.ParcelReader;
import writer.ParcelWriter;

public final class ResultPayload extends BaseParcelable {
    public static final Parcelable.Creator<ResultPayload> CREATOR = new Parcelable.Creator<ResultPayload>() {
        @Override
        public ResultPayload createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            int code = 0;
            PendingIntent resolution = null;
            String message = null;
            while (parcel.dataPosition() < end) {
                int header = ParcelReader.readHeader(parcel);
                switch (ParcelReader.fieldId(header)) {
                    case 2: code = ParcelReader.readInt(parcel, header); break;
                    case 3: resolution = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR); break;
                    case 4: message = ParcelReader.readString(parcel, header); break;
                    default: ParcelReader.skip(parcel, header);
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new ResultPayload(code, resolution, message);
        }

        @Override
        public ResultPayload[] newArray(int size) {
            return new ResultPayload[size];
        }
    };

    public final int statusCode;
    public final PendingIntent resolution;
    public final String message;

    public ResultPayload(int statusCode, PendingIntent resolution, String message) {
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // ConnectionResult also writes its version code as field 1; this stub leaves it out, and
        // the reader here skips it if present.
        int start = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(statusCode);
        ParcelWriter.writeParcelable(parcel, 3, resolution, flags);
        ParcelWriter.writeString(parcel, 4, message);
        ParcelWriter.finishHeader(start, parcel);
    }
}
