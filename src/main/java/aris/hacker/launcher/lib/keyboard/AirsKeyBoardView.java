/*
 * A KeyboardView that paints its keys itself on a canvas and never calls the base class's drawing.
 * onDraw fills the background, then, for each key of the assigned keyboard, picks by keyboardMode
 * (100, 101 or 102) which of the shape, icon and label routines run. The shape routine draws by
 * keyboardStyle 0 to 5 in buttonColor. One Paint and one RectF are shared by all keys, so each
 * routine sets the paint style, width and colour it needs before drawing. Every colour or style
 * setter stores its value and invalidates all keys, so the next draw uses it.
 */
package aris.hacker.launcher.lib.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.util.Log;


import aris.hacker.launcher.R;

import java.util.List;

public class AirsKeyBoardView extends KeyboardView {
    public int textColor = Color.WHITE;
    public int buttonColor = Color.WHITE;
    public int backgroundColor = Color.TRANSPARENT;
    public int keyboardStyle = 2; // 键盘样式

    /**
     * onDraw returns right after the background while this is null, so it must be assigned before
     * any key is drawn.
     */
    public Keyboard keyboard;

    /**
     * Shared by every drawing routine and left in whatever state the last one set.
     */
    public final Paint paint = new Paint();

    /**
     * Sizes in pixels derived from screen density plus half a pixel; for example, density 3 gives
     * a corner radius of 12.5, a stroke of 3.5 and a line of 5.0.
     */
    public final float cornerRadius;
    public final float strokeWidth;
    public final float lineWidth;

    public int rightType = 9; // 9 无 10 x 11.点 12.完成 13.下一项
    /**
     * Selects the branch taken in onDraw and drawKeyLabel; any value other than 100, 101 or 102
     * draws only the background.
     */
    public int keyboardMode = 100;

    public final int iconPadding = 35; //图标内边距

    public final Context context;

    /**
     * Used to scale label text size against a 1080 px reference width.
     */
    public final int screenWidth;

    public AirsKeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        this.cornerRadius = (4 * context.getResources().getDisplayMetrics().density + 0.5f);
        this.strokeWidth = (1 * context.getResources().getDisplayMetrics().density + 0.5f);
        this.lineWidth = (1.5f * context.getResources().getDisplayMetrics().density + 0.5f);
    }


    private int getEffectiveTextColor() {
        // Style 3 fills keys solidly with buttonColor, so the text colour is chosen for contrast;
        // for example, pure red gives 255 × 0.299 / 255 = 0.299, which is not above 0.5, so the
        // text is white.
        if (keyboardStyle == 3) {
            // 计算亮度
            int red = (buttonColor >> 16) & 0xFF;
            int green = (buttonColor >> 8) & 0xFF;
            int blue = buttonColor & 0xFF;

            double brightness = (red * 0.299 + green * 0.587 + blue * 0.114) / 255;
            return brightness > 0.5 ? Color.BLACK : Color.WHITE;
        } else {
            return textColor;
        }
    }

    /**
     * Draws a key's shape by keyboardStyle: full outline (0), bottom line (1), outline on the
     * space key only (2), solid fill (3), faint fill plus outline (4), or circle or rounded
     * outline (5); any other value draws nothing.
     */
    public final void drawKeyStyle(Canvas canvas, Keyboard.Key key) {
        // 0x44 is 68 of 255, about 27 percent opacity, used for style 4's fill.
        final int alpha = 0x44;
        paint.setColor(buttonColor);
        switch (keyboardStyle) {
            case 0:
                drawKeyOutline(canvas, key, 0);
                break;
            case 1:
                // The line's centre sits lineWidth above the key's bottom edge and the int cast
                // drops any fraction; for example, y 100, height 80 and lineWidth 5 give 175.
                float lineYPoint = (int) (key.y + key.height - this.lineWidth);
                paint.setStrokeWidth(this.lineWidth);
                canvas.drawLine((float) key.x, lineYPoint, (float) (key.x + key.width), lineYPoint, paint);
                break;
            case 2:
                // Style 2 outlines only the space key (code 32), inset 24 px at top and bottom.
                if (key.codes[0] == 32) {
                    drawKeyOutline(canvas, key, 24);
                }
                break;
            case 3:
                drawKeyFill(canvas, key, 0xff);
                break;
            case 4:
                drawKeyFill(canvas, key, alpha);
                drawKeyOutline(canvas, key, 0);
                break;
            case 5:
                if (key.codes[0] == 32) {
                    // The space key gets a rounded rectangle inset 8 px on each side and 18 px at
                    // top and bottom.
                    rectF.left = key.x + 8;
                    rectF.right = key.x + key.width - 8;
                    rectF.top = key.y + 18;
                    rectF.bottom = key.y + key.height - 18;
                } else {
                    // Other keys get the largest centred square, drawn as a circle below; for
                    // example, a 120 by 80 key gives an 80 px square with 20 px side margins.
                    int smallerDimension = Math.min(key.width, key.height);
// 计算需要调整的空间大小，使Rect变为正方形
                    int horizontalMargin = (key.width - smallerDimension) / 2;
                    int verticalMargin = (key.height - smallerDimension) / 2;

// 更新Rect的边界，使其成为正方形
                    rectF.left = key.x + horizontalMargin;
                    rectF.right = rectF.left + smallerDimension;
                    rectF.top = key.y + verticalMargin;
                    rectF.bottom = rectF.top + smallerDimension;
                }
                paint.setStrokeWidth(strokeWidth);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(buttonColor);
                if (key.codes[0] == 32) {
                    canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
                } else {
                    canvas.drawOval(rectF, paint);
                }
        }
    }

    /**
     * Tints the icon by multiplying it with the effective text colour and insets it by padding on
     * every side. A key smaller than twice the padding, for example 60 px wide with padding 35,
     * logs an error and the icon is stretched over the whole key.
     */
    public final void drawKeyIcon(int resId, Canvas canvas, Keyboard.Key key, int padding) {
        Drawable drawable = context.getResources().getDrawable(resId);
        drawable.setColorFilter(getEffectiveTextColor(), PorterDuff.Mode.MULTIPLY);
        if (key.width < padding * 2 || key.height < padding * 2) {
            Log.e("AirsKeyBoardView", "drawKeyIcon: padding is too large");
            padding = 0;
        }
        drawable.setBounds(key.x + padding, key.y + padding, key.x + key.width - padding, key.y + key.height - padding);
        drawable.draw(canvas);
    }

    /**
     * Draws a rounded outline across the full key width, inset vertically by padding; styles 0 and
     * 4 pass 0 and style 2 passes 24.
     */
    public final void drawKeyOutline(Canvas canvas, Keyboard.Key key, int padding) {
        rectF.left = key.x;
        rectF.right = key.x + key.width;
        rectF.top = key.y + padding;
        rectF.bottom = key.y + key.height - padding;
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(buttonColor);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
    }

    /**
     * Fills the key, inset 3 px on each side, with buttonColor after its alpha byte is replaced;
     * an alpha outside 0 to 255 throws before anything is drawn.
     */
    public final void drawKeyFill(Canvas canvas, Keyboard.Key key, int alpha) {
        rectF.left = key.x + 3;
        rectF.right = key.x + key.width - 3;
        rectF.top = key.y + 3;
        rectF.bottom = key.y + key.height - 3;
        Paint paint = this.paint;
        paint.setStyle(Paint.Style.FILL);
        int colorWithAlpha = buttonColor;
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // For example, 0xFF336699 with alpha 0x44 becomes 0x44336699.
        colorWithAlpha = (colorWithAlpha & 0x00FFFFFF) | (alpha << 24);
        paint.setColor(colorWithAlpha);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
    }

    public final void drawKeyLabel(Canvas canvas, Keyboard.Key key) {
        Rect bounds = new Rect();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getEffectiveTextColor());
        // The text size is 75 for code 46 and 45 for code 123123; otherwise it is 50 px scaled by
        // screen width against 1080 and floored at 1, so a 720 px screen gives 33.
        if (46 == key.codes[0]) {
            paint.setTextSize(75);
        } else if (123123 == key.codes[0]) {
            paint.setTextSize(45);
        } else if (-4 == key.codes[0]) {
            int a = 50 * screenWidth / 1080;
            paint.setTextSize(a >= 1 ? a : 1);
        } else {
            int a = 50 * screenWidth / 1080;
            paint.setTextSize(a >= 1 ? a : 1);
        }
        switch (keyboardMode) {
            case 100:
                if (null != key.label) {
                    paint.getTextBounds(key.label.toString(), 0, key.label.toString().length(), bounds);
                    // The baseline is lowered by half the text's bound height so the glyphs sit
                    // near the vertical centre; horizontal centring comes from the CENTER
                    // alignment set above.
                    canvas.drawText(key.label.toString(), key.x + key.width / 2, key.y + key.height / 2 + bounds.height() / 2, paint);
                }
                break;
            case 101:
                paint.getTextBounds(key.label.toString(), 0, key.label.toString().length(), bounds);
                canvas.drawText(key.label.toString(), key.x + key.width / 2, key.y + key.height / 2 + bounds.height() / 2, paint);
                break;
            case 102:
                if (null != key.label) {
                    paint.getTextBounds(key.label.toString(), 0, key.label.toString().length(), bounds);
                    canvas.drawText(key.label.toString(), key.x + key.width / 2, key.y + key.height / 2 + bounds.height() / 2, paint);
                } else if (-3 == key.codes[0]) {
                    key.icon.setBounds(key.width * 9 / 20 + key.x, key.height * 3 / 8 + key.y, key.width * 11 / 20 + key.x, key.height * 5 / 8 + key.y);
                    key.icon.draw(canvas);
                } else if (-5 == key.codes[0]) {
                    key.icon.setBounds(key.x + (int) (key.width * 0.4), key.y + (int) (key.height * 0.328), key.x + (int) (key.width * 0.6), key.y + (int) (key.height * 0.672));
                    key.icon.draw(canvas);
                }
                break;
        }

    }

    /**
     * Reused by every shape routine, and each routine overwrites all four edges before drawing.
     */
    public final RectF rectF = new RectF();

    /**
     * rightType changes only as a side effect of drawing in mode 102, so it reflects the most
     * recent onDraw pass.
     */
    public int getRightType() {
        return this.rightType;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The background is painted even when no keyboard is set.
        canvas.drawColor(backgroundColor);
        if (keyboard == null) return;
        List<Keyboard.Key> keys = keyboard.getKeys();
        for (Keyboard.Key key : keys) {
            switch (keyboardMode) {
                // Mode 100 draws the shape of every key, icons for delete (-5) and shift (-1), no
                // label for space, and labels for all other keys.
                case 100:
                    drawKeyStyle(canvas, key);
                    switch (key.codes[0]) {
                        case -5:
                            drawKeyIcon(R.drawable.delete, canvas, key, iconPadding);
                            break;
                        case -1:
                            drawKeyIcon(R.drawable.up, canvas, key, iconPadding);
                            break;
                        case 32:
                            break;
                        case 123123:
                        case 789789:
                            drawKeyLabel(canvas, key);
                            break;
                        default:
                            drawKeyLabel(canvas, key);
                            break;
                    }
                    break;
                case 101:
                    // Mode 101 draws the shape of every key, then the delete icon for -5 or the
                    // label for any other key.
                    switch (key.codes[0]) {
                        case -5:
                            drawKeyStyle(canvas, key);
                            drawKeyIcon(R.drawable.delete, canvas, key, iconPadding);
                            break;
                        case 456456:
                        case 123123:
                            drawKeyStyle(canvas, key);
                            drawKeyLabel(canvas, key);
                            break;
                        default:
                            drawKeyStyle(canvas, key);
                            drawKeyLabel(canvas, key);
                            break;
                    }
                    break;
                case 102:
                    // Mode 102 records which right-hand key the layout holds; when several keys
                    // match, the last one in the list wins, and a pass where none match keeps the
                    // earlier value.
                    switch (key.codes[0]) {
                        case -4:
                            if (key.label != null && key.label.equals("完成"))
                                rightType = 12;
                            else if (key.label != null && key.label.equals("下一项"))
                                rightType = 13;
                            break;
                        case 0:
                            rightType = 9;
                            break;
                        case 88:
                            rightType = 10;
                            break;
                        case 46:
                            rightType = 11;
                            break;
                    }
                    Log.d("", "drawNumSpecialKey: " + key.codes[0] + "  " + key.label + "  " + key.x + "  " + key.y + "  " + key.width + "  " + key.height);
                    // 无文字的完成键不绘制
                    if (-4 == key.codes[0] && null == key.label) break;
                    drawKeyStyle(canvas, key);
                    drawKeyLabel(canvas, key);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // The colour is kept for onDraw to paint instead of being set as the view's own
        // background.
        this.backgroundColor = color;
        invalidateAllKeys();
    }

    public void setButtonColor(int color) {
        this.buttonColor = color;
        invalidateAllKeys();
    }

    public void setKeyboardStyle(int style) {
        // Values outside 0 to 5 make drawKeyStyle draw no key shapes.
        this.keyboardStyle = style;
        invalidateAllKeys();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        invalidateAllKeys();
    }
}
