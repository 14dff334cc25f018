/*
 * Hosts a single non-focusable TypewriterTextView that types out a code string, and tracks whether
 * the typing is still running. start and setCode both end in startTyping, which applies textSize
 * and hands the whole code to the typewriter. The completion callback then clears the typing flag.
 * setCode replaces both the text and its size before it restarts.
 */
package aris.hacker.launcher.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import kotlin.Unit;

/**
 * A custom composite view designed to display code content.
 * It types the code out through a TypewriterTextView placed inside a FrameLayout.
 */

public final class CodingView extends FrameLayout {
    /**
     * Set to true by startTyping and cleared only by the typewriter's completion callback.
     */
    public boolean typing;
    public String code = "\nstruct userGroupInfoInit {\n    var groups: List<Group> = emptyList()\n};\n\nfun allocateGroups(): GroupInfo? {\n    val groupInfo = GroupInfo()\n    var blockCount = NGROUPS_PER_BLOCK\n    blockCount = blockCount.takeIf { it > 0 } ?: 1\n    val memoryAlloc = kmalloc(blockCount, GFP_USER)\n    if (memoryAlloc == null) return null\n    // ... other code\n    return groupInfo\n}\n";

    public final TypewriterTextView typewriter;
    /**
     * Applied on every startTyping call, so it replaces the 9 set in the constructor once typing
     * begins.
     */
    public int textSize = 4;


    public CodingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        int textColor = Color.parseColor("#55FFFFFF");
        setVerticalScrollBarEnabled(false);
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds 5dp to whole pixels; at density 2.75 this gives 13.75 + 0.5 = 14.25, which
        // becomes 14.
        int dp5 = (int) (5.0f * density + 0.5f);

        typewriter = new TypewriterTextView(context, attrs, 0);
        typewriter.setFocusable(false);
        typewriter.setFocusableInTouchMode(false);

        typewriter.setPadding(dp5, dp5, dp5, dp5);
        typewriter.setTextColor(textColor);
        typewriter.setTextSize(9f);

        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT
        );
        addView(typewriter, params);
    }

    public void start() {
        typing = true;
        startTyping();
    }

    public void startTyping() {
        typing = true;
        typewriter.setTextSize(textSize);
        // The callback returns Unit.INSTANCE because it implements a Kotlin function type.
        typewriter.typeText(code, () -> {
            typing = false;
            return Unit.INSTANCE;
        });
    }

    public void setCode(int size, String newCode) {
        this.code = newCode;
        this.textSize = size;
        startTyping();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves every touch unconsumed, so it passes back to the parent.
        return false;
    }

    /**
     * Sets the color of the text inside the coding view.
     */
    public void setTextColor(final int color) {
        typewriter.setTextColor(color);
    }

    /**
     * Sets the text size inside the coding view.
     */
    public void setTextSize(final int size) {
        this.typewriter.setTextSize(size);
    }

    /**
     * Sets the typeface of the text inside the coding view.
     */
    public void setTypeface(final Typeface typeface) {
        this.typewriter.setTypeface(typeface);
    }
}
