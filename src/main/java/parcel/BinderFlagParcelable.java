/*
 * A parcelable of a flag and one binder, written as int 1 or 0 under field 1 and the binder under
 * field 2, between the A1.a_2.F and A1.a_2.G calls that share F's start value.
 */
package parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.O_2;

public final class BinderFlagParcelable extends P2.a_2 {
    public static final Parcelable.Creator<BinderFlagParcelable> CREATOR = new O_2(26);
    public final boolean enabled;
    public final IBinder binder;

    public BinderFlagParcelable(boolean flag, IBinder binder) {
        this.enabled = flag;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = A1.a_2.F(20293, parcel);
        A1.a_2.H(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        A1.a_2.y(parcel, 2, this.binder);
        A1.a_2.G(start, parcel);
    }
}
