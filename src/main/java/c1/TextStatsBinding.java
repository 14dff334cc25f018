/*
 * Holds the already-found views of the system-info text widget, so callers set each value and
 * label through a named final field. The constructor only stores its arguments and looks nothing
 * up. The caller that finds the views decides which view lands in which field, and because all
 * fourteen share one type, the compiler cannot catch arguments passed in the wrong order.
 */
package c1;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of widget_text (the system-info text widget): each value view and its label
 * ("...Txt"), arguments in field-name order.
 */
public final class TextStatsBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatTextView android;
    public final AppCompatTextView androidTxt;
    public final AppCompatTextView battery;
    public final AppCompatTextView batteryTxt;
    public final AppCompatTextView bootups;
    public final AppCompatTextView bootupsTxt;
    public final AppCompatTextView build;
    public final AppCompatTextView buildTxt;
    public final AppCompatTextView kernel;
    public final AppCompatTextView kernelTxt;
    public final AppCompatTextView version;
    public final AppCompatTextView versionTxt;
    public final AppCompatTextView y;
    public final AppCompatTextView year;

    /**
     * No argument is checked for null; a missing view passed in fails only when its field is used.
     */
    public TextStatsBinding(LinearLayout root, AppCompatTextView android, AppCompatTextView androidTxt,
                            AppCompatTextView battery, AppCompatTextView batteryTxt, AppCompatTextView bootups,
                            AppCompatTextView bootupsTxt, AppCompatTextView build, AppCompatTextView buildTxt,
                            AppCompatTextView kernel, AppCompatTextView kernelTxt, AppCompatTextView version,
                            AppCompatTextView versionTxt, AppCompatTextView y, AppCompatTextView year) {
        this.root = root;
        this.android = android;
        this.androidTxt = androidTxt;
        this.battery = battery;
        this.batteryTxt = batteryTxt;
        this.bootups = bootups;
        this.bootupsTxt = bootupsTxt;
        this.build = build;
        this.buildTxt = buildTxt;
        this.kernel = kernel;
        this.kernelTxt = kernelTxt;
        this.version = version;
        this.versionTxt = versionTxt;
        this.y = y;
        this.year = year;
    }

    @Override
    public View getRoot() {
        // Returned as View, while the field keeps the LinearLayout type for callers that need it.
        return root;
    }
}
