/*
 * Shows battery level and status, the day and month, a scrolling code view and a spinning date
 * arc, all tinted with one theme color. createView must run first, because it fills the view
 * fields that applyThemeColor, the setters and bindData use. The lifecycle methods start the code
 * view on resume and clear its typing flag on pause. bindData loads a fixed slice of code text
 * into the code view and starts the arc rotation.
 */
package app.card;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import aris.hacker.launcher.R;
import aris.hacker.launcher.view.CodingView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.code.CodeSnippets;
import app.text.PercentText;

public final class BatteryCodingCard extends AbstractCard {

    public CodingView codingTv;
    public TextView batteryTv, batteryStatusTv, monthTv, dayTv;
    /**
     * Formats only the month, as an English three-letter abbreviation whatever the device locale
     * is; one instance is shared by every setDate call.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM", Locale.ENGLISH);

    public BatteryCodingCard(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void applyThemeColor(int color) {
        // MULTIPLY tints the existing background drawable with the color instead of replacing it,
        // unlike the plain background colors set below.
        getView().findViewById(2131361915).getBackground().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        ((ImageView) getView().findViewById(R.id.bat_date_arc)).setColorFilter(color);
        getView().findViewById(2131362148).setBackgroundColor(color);
        getView().findViewById(2131362204).setBackgroundColor(color);
        ((TextView) getView().findViewById(2131362205)).setTextColor(color);
        ((TextView) getView().findViewById(2131362206)).setTextColor(color);
        // These fields are assigned in createView; calling this method before that throws
        // NullPointerException.
        batteryTv.setTextColor(color);
        batteryStatusTv.setTextColor(color);
        monthTv.setTextColor(color);
        dayTv.setTextColor(color);
    }

    @Override
    public void onResume() {
        super.onResume();
        codingTv.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the typing flag is cleared here; onResume calls start() again to restart it.
        codingTv.typing = false;
    }

    @Override
    public void bindData(Function0 callback) {
        super.bindData(callback);
        // Takes the first 400 characters of the first snippet, so that snippet must be at least
        // 400 characters long or substring throws StringIndexOutOfBoundsException.
        codingTv.setCode(4, CodeSnippets.lines[0].substring(0, 400));
        View view = getView().findViewById(R.id.bat_date_arc);

        // Pivot values of 0.5 relative to the view itself spin the arc around its own center. With
        // the 8000 ms duration, the linear interpolator and infinite RESTART repeats, it turns one
        // full circle every 8 seconds at constant speed.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(8000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        view.startAnimation(rotateAnimation);
    }

    @Override
    public View createView(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(hostContext).inflate(2131558510, parent, false);
        View findViewById = view.findViewById(R.id.bat_codingTv);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.bat_codingTv)");
        this.codingTv = (CodingView) findViewById;

        View findViewById2 = view.findViewById(R.id.grid_percent);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.grid_percent)");
        this.batteryTv = (TextView) findViewById2;

        View findViewById3 = view.findViewById(R.id.grid_status);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.grid_status)");
        this.batteryStatusTv = (TextView) findViewById3;

        View findViewById4 = view.findViewById(R.id.bat_date_month);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.bat_date_month)");
        this.monthTv = (TextView) findViewById4;

        View findViewById5 = view.findViewById(R.id.bat_date_day);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.bat_date_day)");
        this.dayTv = (TextView) findViewById5;

        return view;
    }

    @Override
    public void setBatteryPercent(int i) {
        PercentText.showPercent(i, "%", batteryTv);
    }

    @Override
    public void setBatteryStatus(String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        batteryStatusTv.setText(s);
    }

    @Override
    public void setDate(String s) {
        Date now = new Date();
        // Only the first two characters of s become the day text, so s must hold at least two
        // characters; for example "07 ..." shows "07". The month comes from the current date, not
        // from s.
        String day = s.substring(0, 2);
        Intrinsics.checkNotNullExpressionValue(day, "substring(...)");
        dayTv.setText(day);
        monthTv.setText(dateFormat.format(now));
    }
}
