// Stands in for Firebase Remote Config's ConfigFetchHandler: fetches the template from a replaceable local URL.
package remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import crashutil.StreamUtils;
import tasks.Task;

public final class RemoteConfigClient {
    /** Where the template is fetched from: this machine unless a caller points it elsewhere. */
    public static String baseUrl = "http://127.0.0.1:8080/remoteconfig";

    public final ConfigStore configStore;

    public RemoteConfigClient(ConfigStore configStore) {
        this.configStore = configStore;
    }

    public static HttpURLConnection open(String path) throws IOException {
        return (HttpURLConnection) new URL(baseUrl + path).openConnection();
    }

    /**
     * cached holds the last fetched config as JSON with its "fetch_time"; it is reused when younger
     * than the interval. During a backoff the fetch fails as throttled.
     */
    public Object fetchIfExpired(Task cached, long minIntervalSec, HashMap headers) {
        long now = System.currentTimeMillis();
        if (cached.isSuccessful() && cached.getResult() != null) {
            JSONObject config = (JSONObject) cached.getResult();
            if (now - config.optLong("fetch_time") < minIntervalSec * 1000L) {
                return com.bumptech.glide.d_2.j(config);
            }
        }
        Date backoffEnd = configStore.getBackoffEnd();
        if (now < backoffEnd.getTime()) {
            h3.n_2 throttled = new h3.n_2();
            throttled.setException(new FirebaseRemoteConfigFetchThrottledException("Fetch is throttled until " + backoffEnd, backoffEnd.getTime()));
            return throttled;
        }
        h3.n_2 result = new h3.n_2();
        HttpURLConnection connection = null;
        try {
            connection = open("/fetch");
            for (Map.Entry<?, ?> header : ((Map<?, ?>) headers).entrySet()) {
                connection.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
            }
            int status = connection.getResponseCode();
            if (status != 200) {
                throw new FirebaseRemoteConfigServerException(status, 0, "Fetch failed with HTTP status code " + status);
            }
            InputStream in = connection.getInputStream();
            JSONObject config = new JSONObject(StreamUtils.readToString(in)).put("fetch_time", now);
            configStore.storeConfig(config.toString(), now);
            result.setResult(config);
        } catch (Exception e) {
            result.setException(e);
        } finally {
            if (connection != null) connection.disconnect();
        }
        return result;
    }
}
