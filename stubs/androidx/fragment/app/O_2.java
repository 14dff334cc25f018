// Stands in for the safe-parcel CREATORs (GMS SafeParcelable creators), held in one
// class with a kind switch: each kind reads the fields its class's writeToParcel writes.
package androidx.fragment.app;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.auth.IntentResult;
import app.auth.ResponseEnvelope;
import app.auth.StringListResult;
import details.ResponseDetails;
import parcel.AppEventListenerParcelable;
import parcel.BinderFlagParcelable;
import reader.ParcelReader;
import result.ResultPayload;

import java.util.ArrayList;

@SuppressWarnings("rawtypes")
public final class O_2 implements Parcelable.Creator {
    public final int kind;

    public O_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int int1 = 0, int2 = 0;
        boolean flag = false;
        Object obj2 = null, obj3 = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int id = ParcelReader.fieldId(header);
            if (id == 1 && kind == 16) {
                obj2 = ParcelReader.readStringList(parcel, header);
            } else if (id == 1 && (kind == 26 || kind == 27)) {
                flag = ParcelReader.readBoolean(parcel, header);
            } else if (id == 1 && (kind == 15 || kind == 17)) {
                int1 = ParcelReader.readInt(parcel, header);
            } else if (id == 2 && kind == 15) {
                int2 = ParcelReader.readInt(parcel, header);
            } else if (id == 2 && kind == 16) {
                obj3 = ParcelReader.readString(parcel, header);
            } else if (id == 2 && kind == 17) {
                obj2 = ParcelReader.readParcelable(parcel, header, ResultPayload.CREATOR);
            } else if (id == 2 && (kind == 26 || kind == 27)) {
                obj2 = ParcelReader.readIBinder(parcel, header);
            } else if (id == 3 && kind == 15) {
                obj3 = ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
            } else if (id == 3 && kind == 17) {
                obj3 = ParcelReader.readParcelable(parcel, header, ResponseDetails.CREATOR);
            } else if (id == 3 && kind == 27) {
                obj3 = ParcelReader.readIBinder(parcel, header);
            } else {
                ParcelReader.skip(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // A kind not listed here skips every field and then throws, whereas each real safe-parcel
        // creator serves one class and always builds it.
        switch (kind) {
            case 15:
                return new IntentResult(int1, int2, (Intent) obj3);
            case 16:
                return new StringListResult((String) obj3, (ArrayList) obj2);
            case 17:
                return new ResponseEnvelope(int1, (ResultPayload) obj2, (ResponseDetails) obj3);
            case 26:
                return new BinderFlagParcelable(flag, (IBinder) obj2);
            case 27:
                return new AppEventListenerParcelable(flag, (IBinder) obj2, (IBinder) obj3);
            default:
                throw new IllegalStateException("No safe-parcel creator of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 15:
                return new IntentResult[size];
            case 16:
                return new StringListResult[size];
            case 17:
                return new ResponseEnvelope[size];
            case 26:
                return new BinderFlagParcelable[size];
            case 27:
                return new AppEventListenerParcelable[size];
            // For an unknown kind this gives a plain Object array, not the typed array a real
            // creator's newArray returns.
            default:
                return new Object[size];
        }
    }
}
