// Stands in for Firebase's LibraryVersionComponent.VersionExtractor.
package app.remoteconfig.tasks;

import android.content.Context;

public interface VersionExtractor {
    String extract(Context context);
}
