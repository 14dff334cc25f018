package app.home.data;

/** A premium theme: its json, type and preview image; one row of the theme table. */
public final class LockedItem {
    public final String json;
    public final int type;
    public final String preview;

    public LockedItem(String json, int type, String preview) {
        this.json = json;
        this.type = type;
        this.preview = preview;
    }
}
