package app.widget;

/** A panel whose buttons get DialogActionListener (kinds 5 to 7); no member is called on it. */
public interface ToolPanel {
}
