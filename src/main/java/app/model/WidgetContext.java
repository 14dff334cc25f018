package app.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One widget a picker offers and a slot shows: its id (the code the widget registry builds from),
 * its preview image and its sort position.
 */
public final class WidgetContext {
    public final int id;
    /** Preview image: "drawable://<resource id>" for built-ins, else the address given in the JSON. */
    public final String url;
    public final Integer sortKey;

    /** A built-in widget; built-ins sort by id. */
    public WidgetContext(int id, int previewDrawable) {
        this.id = id;
        this.url = "drawable://" + previewDrawable;
        this.sortKey = id;
    }

    /**
     * An entry of a remote-config widget list: {"id": n, "url": "...", "sort": n}. The id is
     * required; sort defaults to the id.
     */
    public WidgetContext(JSONObject json) throws JSONException {
        this.id = json.getInt("id");
        this.url = json.optString("url", "");
        this.sortKey = json.optInt("sort", id);
    }
}
