/*
 * Dialog built from dialog_collaboration that closes on a touch outside it. It wires four buttons
 * to DialogClickListener instances that are told apart only by the indices 0 to 3.
 */
package aris.hacker.launcher.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import aris.hacker.launcher.R;
import aris.hacker.launcher.ui.base.BaseDialog;

import p1.DialogClickListener;

public final class CollaborationDialog extends BaseDialog {
    public CollaborationDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_collaboration);
        setCanceledOnTouchOutside(true);

        // Each view is looked up and null-checked, so a layout lacking one of these ids just
        // leaves that button without a listener.
        View close = findViewById(R.id.btn_close);
        if (close != null) {
            close.setOnClickListener(new DialogClickListener(this,0));
        }

        View okay = findViewById(R.id.btn_okay);
        if (okay != null) {
            okay.setOnClickListener(new DialogClickListener(this,1));
        }

        TextView github = findViewById(R.id.btn_github);
        if (github != null) {
            github.setOnClickListener(new DialogClickListener(this,2));
        }

        TextView telegram = findViewById(R.id.btn_telegram);
        if (telegram != null) {
            telegram.setOnClickListener(new DialogClickListener(this,3));
        }
    }
}
