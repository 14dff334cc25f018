package aris.hacker.launcher.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import aris.hacker.launcher.R;
import aris.hacker.launcher.ui.base.BaseDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Picks a width: a fixed number of pixels (value > 0), -1 (match parent) or -2 (wrap content).
 * Tapping the mode cycles a fixed width -> -1 -> -2 -> 100; OK hands the value to then.
 */
public final class SetWidthDialog extends BaseDialog {
    /** Labels of the two preset modes; a width without a label is a fixed width. */
    public static final Map<Integer, String> presets = new LinkedHashMap<>();

    static {
        presets.put(-1, "Match parent");
        presets.put(-2, "Wrap content");
    }

    public int value;

    public SetWidthDialog(Context context, int value, Function1<? super Integer, Unit> then) {
        super(context);
        this.value = value;
        setContentView(R.layout.dialog_set_width);
        TextView selectionView = findViewById(R.id.tv_width_mode);
        EditText inputView = findViewById(R.id.et_width);
        updateViews(selectionView, inputView);
        selectionView.setOnClickListener(new app.home.ActionClickListener(this, selectionView, inputView, 1));
        findViewById(R.id.btn_width_ok).setOnClickListener(
                new app.dialog.ActionClickListener(this, then, inputView, context, 1));
    }

    /** Shows the current mode; the width field is only there for a fixed width. */
    public void updateViews(TextView selectionView, EditText inputView) {
        String label = presets.get(value);
        selectionView.setText(label != null ? label : getContext().getString(R.string.width_custom));
        inputView.setVisibility(label != null ? View.GONE : View.VISIBLE);
        if (label == null) {
            inputView.setText(String.valueOf(value));
        }
    }
}
