// Stands in for Crashlytics' FileStore (its directory under the app's files).
package crashstore;

import android.content.Context;

import java.io.File;

public final class CrashFileStore {
    public final File rootDir;

    public CrashFileStore(Context context) {
        rootDir = new File(context.getFilesDir(), ".crashlytics");
        rootDir.mkdirs();
    }
}
