// Stands in for GMA's IAppEventListener binder interface.
package v2;

import android.os.IInterface;

public interface O_2 extends IInterface {
}
