package app.dialog;

/** Owner of a TextChangeWatcher: brings its view up to date after each edit of the watched text. */
public interface DialogRefresher {
    void refresh();
}
