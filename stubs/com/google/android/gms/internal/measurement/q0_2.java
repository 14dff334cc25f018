// Stands in for the Analytics log-event task: appends the event (name, parameters, time) to the local event log.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class q0_2 implements Runnable {
    private final h0_2 client;
    private final String origin;
    private final String name;
    private final Bundle params;
    private final boolean fromApp;
    private final long timestamp = System.currentTimeMillis();

    public q0_2(h0_2 client, String origin, String name, Bundle params, boolean fromApp) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.fromApp = fromApp;
    }

    @Override
    public void run() {
        try {
            JSONObject values = new JSONObject();
            if (params != null) {
                for (String key : params.keySet()) values.put(key, JSONObject.wrap(params.get(key)));
            }
            JSONObject event = new JSONObject().put("name", name).put("origin", origin == null ? "app" : origin)
                    .put("params", values).put("timestamp", timestamp).put("fromApp", fromApp);
            synchronized (client) {
                try (FileOutputStream out = new FileOutputStream(client.eventLog, true)) {
                    out.write((event + "\n").getBytes(StandardCharsets.UTF_8));
                }
            }
            Log.d("FA", "Logged event " + name + " " + values);
        } catch (IOException | JSONException e) {
            // A failed write drops the event after this warning and nothing retries it; the
            // Analytics SDK instead stores events and uploads them later.
            Log.w("FA", "Failed to log event " + name, e);
        }
    }
}
