package app.home.data;

/** One row of instant_search: a search entry and whether it is selected. */
public final class SelectableItem {
    public final String name;
    public final String desc;
    public final String url;
    public final boolean selected;

    public SelectableItem(String name, String desc, String url, boolean selected) {
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.selected = selected;
    }
}
