// Stands in for GMA's IAppEventListener proxy: holds the remote binder.
package v2;

import android.os.IBinder;

public final class M_2 implements O_2 {
    public final IBinder remote;

    public M_2(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
