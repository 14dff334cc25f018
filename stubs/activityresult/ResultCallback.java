// Stands in for AndroidX Activity Result's ActivityResultCallback.
package activityresult;

public interface ResultCallback {
    void onResult(Object result);
}
