package app.dialog;

/** What FindMoreDialog's editor does on submit: add a new entry or change the one it was opened on. */
public enum EditMode {
    CREATE,
    EDIT
}
