// Stands in for Crashlytics' QueueFileLogStore: a size-capped session log file; the oldest lines go first.
package d4;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    public final File file;
    private final int maxBytes;

    public c_2(File file, int maxBytes) {
        this.file = file;
        this.maxBytes = maxBytes;
    }

    /**
     * Rewrites the whole file as UTF-8 text lines on every call, unlike Crashlytics'
     * QueueFileLogStore, which appends entries to a binary queue file.
     */
    public synchronized void g(long timestamp, String message) {
        try {
            List<String> lines = file.exists() ? new ArrayList<>(Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) : new ArrayList<>();
            lines.add(timestamp + " " + String.valueOf(message).replace("\r", " ").replace("\n", " "));
            long size = 0;
            for (String line : lines) size += line.getBytes(StandardCharsets.UTF_8).length + 1;
            while (size > maxBytes && !lines.isEmpty()) {
                size -= lines.remove(0).getBytes(StandardCharsets.UTF_8).length + 1;
            }
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            android.util.Log.w("FirebaseCrashlytics", "There was a problem writing to the Crashlytics log.", e);
        }
    }
}
