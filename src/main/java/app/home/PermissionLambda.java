/*
 * A no-argument function whose index chooses its result: index 0 returns Unit, and every other
 * index returns a new one-element array holding the camera permission name. The two shared static
 * instances cover indices 0 and 1.
 */
package app.home;

import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PermissionLambda extends Lambda implements Function0 {
	public final static PermissionLambda unitInstance = new PermissionLambda(0, 0);
	public final static PermissionLambda cameraPermissionInstance = new PermissionLambda(0, 1);
	public final int index;

	public PermissionLambda(int arity, int index) {
		super(arity);
		this.index = index;
	}

    @Override public final Object invoke() {
        switch (index) {
            case 0:
                return Unit.INSTANCE;
            default:
                if (Build.VERSION.SDK_INT >= 33) return new String[]{"android.permission.CAMERA"};
                return new String[]{"android.permission.CAMERA"};
        }
    }
}
