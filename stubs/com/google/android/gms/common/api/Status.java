// Stands in for GMS basement's Status (sign-in stand-in): a status code and message carried as a
// safe-parcel object (1 code, 2 message).
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.BaseParcelable;
import reader.ParcelReader;
import writer.ParcelWriter;

public final class Status extends BaseParcelable {
    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            int code = 0;
            String message = null;
            while (parcel.dataPosition() < end) {
                int header = ParcelReader.readHeader(parcel);
                switch (ParcelReader.fieldId(header)) {
                    case 1: code = ParcelReader.readInt(parcel, header); break;
                    case 2: message = ParcelReader.readString(parcel, header); break;
                    default: ParcelReader.skip(parcel, header);
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new Status(code, message);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    public final int statusCode;
    public final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes only the code and message, while the library's Status also parcels its pending
        // intent, connection result and version code, so a Status read back here never has those.
        int start = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(statusCode);
        ParcelWriter.writeString(parcel, 2, statusMessage);
        ParcelWriter.finishHeader(start, parcel);
    }
}
