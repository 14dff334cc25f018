package app.home;

import android.os.Build;

public final class PermissionLambda extends W5.h_2 implements V5.a_2 {
	public final static PermissionLambda unitInstance = new PermissionLambda(0, 0);
	public final static PermissionLambda cameraPermissionInstance = new PermissionLambda(0, 1);
	public final int index;

	public PermissionLambda(int arity, int index) {
		super(arity);
		this.index = index;
	}

    /**
     * Index 0 returns the unit value. Any other index returns the camera permission array, which
     * is the same on both API branches.
     */
    @Override public final Object b() {
        switch (index) {
            case 0:
                return J5.h_2.a;
            default:
                if (Build.VERSION.SDK_INT >= 33) return new String[]{"android.permission.CAMERA"};
                return new String[]{"android.permission.CAMERA"};
        }
    }
}
