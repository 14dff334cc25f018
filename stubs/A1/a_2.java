// Stands in for GMS common's SafeParcelWriter under the name the GMA parcel classes use.
package A1;

import android.os.IBinder;
import android.os.Parcel;

import writer.ParcelWriter;

public final class a_2 {
    private a_2() {
    }

    public static int F(int id, Parcel parcel) {
        return ParcelWriter.beginHeader(id, parcel);
    }

    public static void H(Parcel parcel, int id, int size) {
        ParcelWriter.writeHeader(parcel, id, size);
    }

    public static void y(Parcel parcel, int id, IBinder binder) {
        ParcelWriter.writeBinder(parcel, id, binder);
    }

    public static void G(int start, Parcel parcel) {
        ParcelWriter.finishHeader(start, parcel);
    }
}
