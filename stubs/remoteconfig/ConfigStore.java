// Stands in for Firebase Remote Config's ConfigMetadataClient: fetch status, fetched config and backoff in preferences.
package remoteconfig;

import android.content.SharedPreferences;

import java.util.Date;

public final class ConfigStore {
    public static final Date NO_BACKOFF_TIME = new Date(-1L);

    public final Object lock = new Object();
    public final SharedPreferences preferences;

    public ConfigStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void markFetchThrottled() {
        synchronized (lock) {
            preferences.edit().putInt("last_fetch_status", 2).apply();
        }
    }

    public void markFetchFailed() {
        synchronized (lock) {
            preferences.edit().putInt("last_fetch_status", 1).apply();
        }
    }

    public void setBackoff(int numFailed, Date backoffEnd) {
        synchronized (lock) {
            preferences.edit().putInt("num_failed_fetches", numFailed).putLong("backoff_end_time_in_millis", backoffEnd.getTime()).apply();
        }
    }

    public int getNumFailed() {
        synchronized (lock) {
            return preferences.getInt("num_failed_fetches", 0);
        }
    }

    public Date getBackoffEnd() {
        synchronized (lock) {
            return new Date(preferences.getLong("backoff_end_time_in_millis", -1L));
        }
    }

    /**
     * Remote Config keeps fetched configs in files through its storage client; this stub puts them
     * in these preferences instead.
     */
    public void storeConfig(String json, long fetchTimeMillis) {
        synchronized (lock) {
            preferences.edit().putString("fetched_config", json).putLong("fetched_config_time_in_millis", fetchTimeMillis).apply();
        }
    }
}
