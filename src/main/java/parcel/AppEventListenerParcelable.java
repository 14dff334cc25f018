/*
 * A parcelable that carries a flag, an optional listener typed as v2.O_2 and a raw binder. It
 * writes them as fields 1, 2 and 3 between the A1.a_2.F and A1.a_2.G calls, which share the start
 * value F returns.
 */
package parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.O_2;

import v2.M_2;

public final class AppEventListenerParcelable extends P2.a_2 {
    public static final Parcelable.Creator<AppEventListenerParcelable> CREATOR = new O_2(27);
    public final boolean enabled;
    public final v2.O_2 listener;
    public final IBinder binder;

    public AppEventListenerParcelable(boolean flag, IBinder listenerBinder, IBinder binder) {
        this.enabled = flag;
        v2.O_2 appEventListener;
        if (listenerBinder != null) {
            // A binder from this process returns its own object, which is used directly when it
            // implements v2.O_2; any other binder is wrapped in M_2.
            IInterface localInterface = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            appEventListener = localInterface instanceof v2.O_2 ? (v2.O_2) localInterface : new M_2(listenerBinder);
        } else {
            appEventListener = null;
        }
        this.listener = appEventListener;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = A1.a_2.F(20293, parcel);
        A1.a_2.H(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        IInterface listener = this.listener;
        // The listener goes back out as its binder, and a null listener writes null.
        A1.a_2.y(parcel, 2, listener == null ? null : listener.asBinder());
        A1.a_2.y(parcel, 3, this.binder);
        A1.a_2.G(start, parcel);
    }
}
