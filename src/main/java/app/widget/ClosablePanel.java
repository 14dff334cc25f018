package app.widget;

/** A panel whose close button is DialogActionListener kind 4. */
public interface ClosablePanel {
    void close();
}
