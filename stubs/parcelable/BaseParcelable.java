// Stands in for GMS common's AbstractSafeParcelable: base of the safe-parcel objects.
package parcelable;

import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
