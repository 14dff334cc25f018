package aris.hacker.launcher;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import aris.hacker.launcher.ui.HomeActivity;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: plays the Android host's part. Launches the home screen, types -Dtype=... into its
 * input, prints the texts the screen shows and, with -Dshot=FILE.png, saves a screenshot.
 * Run as: mvn -B test -Dtest=StartHome [-Dtype=TEXT] [-Dshot=FILE.png]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080 x 1920 phone, the size the keyboard is drawn for
public class StartHome {
    @Test
    public void start() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        settle(root);
        String type = System.getProperty("type", "");
        if (!type.isEmpty()) {
            activity.binding.etInput.setText(type);
            settle(root);
        }
        // The home window, then each dialog shown over it, as the screen stacks them.
        DisplayMetrics display = activity.getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(display.widthPixels, display.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        StringBuilder texts = new StringBuilder();
        draw(root, new WindowManager.LayoutParams(), display, canvas, texts);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) continue;
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (255 * params.dimAmount), 0, 0, 0));
            }
            draw(dialog.getWindow().getDecorView(), params, display, canvas, texts);
        }
        System.out.print(texts);
        String shot = System.getProperty("shot", "");
        if (!shot.isEmpty()) {
            try (FileOutputStream out = new FileOutputStream(shot)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + shot);
        }
    }

    /** Lays a window's view out on the display (centred), draws it and collects its texts. */
    private static void draw(View window, WindowManager.LayoutParams params, DisplayMetrics display, Canvas canvas, StringBuilder texts) {
        window.measure(spec(params.width, display.widthPixels), spec(params.height, display.heightPixels));
        int left = (display.widthPixels - window.getMeasuredWidth()) / 2, top = (display.heightPixels - window.getMeasuredHeight()) / 2;
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        canvas.save();
        canvas.translate(left, top);
        window.draw(canvas);
        canvas.restore();
        collect(window, texts);
    }

    private static int spec(int size, int display) {
        return View.MeasureSpec.makeMeasureSpec(display, size == WindowManager.LayoutParams.MATCH_PARENT ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
    }

    /** Runs the main looper until the texts on screen have stayed the same for 0.6 s (at most 15 s). */
    private static void settle(View root) throws InterruptedException {
        String last = null;
        long stableSince = System.currentTimeMillis(), end = stableSince + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            StringBuilder texts = new StringBuilder();
            collect(root, texts);
            long now = System.currentTimeMillis();
            if (!texts.toString().equals(last)) {
                last = texts.toString();
                stableSince = now;
            } else if (now - stableSince >= 600) {
                return;
            }
        }
    }

    /** Each visible text of the view tree (an empty input's hint), one a line, in order. */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText) text = ((EditText) view).getHint();
            if (text != null && text.length() > 0) texts.append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
