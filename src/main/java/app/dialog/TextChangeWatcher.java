/*
 * Text watcher that calls refresh on its DialogRefresher after each edit is applied. Every kind
 * does the same, and the before- and on-change hooks are empty, so refresh runs once per change
 * with the final text already in place.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

public final class TextChangeWatcher implements TextWatcher {
    public final int kind;
    public final DialogRefresher owner;

    public TextChangeWatcher(DialogRefresher dialogRefresher, int i3) {
        this.kind = i3;
        this.owner = dialogRefresher;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                this.owner.refresh();
                return;
            case 1:
                this.owner.refresh();
                return;
            default:
                this.owner.refresh();
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i3, int i7, int i8) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i3, int i7, int i8) {
    }
}
