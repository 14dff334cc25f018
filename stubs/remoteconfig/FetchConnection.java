// Stands in for Firebase Remote Config's real-time ConfigRealtimeHttpClient: the update stream, its retries and backoff.
package remoteconfig;

import android.util.Log;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import crashutil.StreamUtils;
import tasks.Task;

public final class FetchConnection {
    /** Starts reading a newly opened stream connection (the caller's stream handler). */
    public interface StreamStarter {
        void start(Task connectionTask);
    }

    public final ConfigStore metadataStore;
    public final RemoteConfigClient client;
    public final Clock clock = Clock.systemUTC();
    public int retriesRemaining = 8;
    public boolean inProgress;
    public long templateVersion;
    public StreamStarter streamStarter;
    public Consumer<Exception> errorListener;
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "remote-config-realtime");
        t.setDaemon(true);
        return t;
    });

    public FetchConnection(RemoteConfigClient client) {
        this.client = client;
        this.metadataStore = client.configStore;
    }

    public synchronized void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }

    /** Opens the stream connection on this machine's config server (replaceable via RemoteConfigClient.baseUrl). */
    public Task openConnection() {
        h3.n_2 task = new h3.n_2();
        try {
            HttpURLConnection connection = RemoteConfigClient.open("/realtime");
            connection.setDoOutput(false);
            task.setResult(connection);
        } catch (IOException e) {
            task.setException(e);
        }
        return task;
    }

    public AutoFetch createAutoFetch(HttpURLConnection connection) {
        return new AutoFetch(connection);
    }

    /** Reads update messages and fetches whenever a newer template version is announced. */
    public final class AutoFetch {
        private final HttpURLConnection connection;

        AutoFetch(HttpURLConnection connection) {
            this.connection = connection;
        }

        public void listen() throws IOException {
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.trim().isEmpty()) continue;
                try {
                    long version = new JSONObject(line).optLong("latestTemplateVersionNumber", 0L);
                    if (version > templateVersion) {
                        templateVersion = version;
                        client.fetchIfExpired(com.bumptech.glide.d_2.j(null), 0L, new HashMap());
                    }
                } catch (org.json.JSONException e) {
                    Log.w("FirebaseRemoteConfig", "Skipping an unreadable update message", e);
                }
            }
        }
    }

    /** Closes the stream; an error answer's body stays readable from its error stream. */
    public static void closeConnection(HttpURLConnection connection) {
        if (connection == null) return;
        try {
            connection.getInputStream().close();
        } catch (IOException | RuntimeException ignored) {
            // an error answer, already closed or never opened
        }
    }

    public static boolean isRetryableStatus(int status) {
        return status == 408 || status == 429 || status == 502 || status == 503 || status == 504;
    }

    /** One more failure: the backoff doubles from one minute with each failure, capped at four hours. */
    public void recordFailedConnection(Date now) {
        int failures = metadataStore.getNumFailed() + 1;
        long backoffMillis = Math.min(60_000L << Math.min(failures - 1, 8), 4 * 60 * 60_000L);
        metadataStore.setBackoff(failures, new Date(now.getTime() + backoffMillis));
    }

    /** The server's error message from an error body like {"error":{"message":"..."}}, else a default. */
    public static String readErrorMessage(InputStream errorStream) {
        String fallback = "Unable to connect to the server, access is forbidden. HTTP status code: 403";
        if (errorStream == null) return fallback;
        try {
            JSONObject body = new JSONObject(StreamUtils.readToString(errorStream));
            JSONObject error = body.optJSONObject("error");
            String message = error != null ? error.optString("message") : body.optString("message");
            return message.isEmpty() ? fallback : message;
        } catch (IOException | org.json.JSONException e) {
            return fallback;
        } finally {
            StreamUtils.closeQuietly(errorStream, "Error closing the error stream.");
        }
    }

    /** The stream failed for good: logs the error and hands it to the listener. */
    public void reportError(Exception error) {
        Log.e("FirebaseRemoteConfig", "The real-time connection failed and will not be retried.", error);
        if (errorListener != null) errorListener.accept(error);
    }

    /** Reconnects after the backoff while retries remain; reports an error when none are left. */
    public synchronized void scheduleRetry() {
        if (retriesRemaining <= 0) {
            reportError(new IOException("Unable to connect to the server: no retries remain."));
            return;
        }
        retriesRemaining--;
        long delay = Math.max(0L, metadataStore.getBackoffEnd().getTime() - System.currentTimeMillis());
        scheduler.schedule(() -> {
            if (streamStarter != null) streamStarter.start(openConnection());
        }, delay, TimeUnit.MILLISECONDS);
    }
}
