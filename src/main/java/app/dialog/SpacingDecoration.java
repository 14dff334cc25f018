/*
 * Item decoration that spaces RecyclerView items by a fixed gap of 2dp converted to pixels. The
 * gap is computed once in the constructor from the owner's context, falling back to the
 * application context in AppContextHolder when the owner has none. kind sets the shape in
 * getItemOffsets: 0 pads all sides, 1 pads left and right only, and other values pad the top and
 * both sides.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import core.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int kind;
    public final float spacing;

    /**
     * Every kind computes the same spacing; kind matters only later, in getItemOffsets.
     */
    public SpacingDecoration(WidgetPickerDialog widgetPickerDialog, int i3) {
        this.kind = i3;
        switch (i3) {
            case 1:
                Context context = widgetPickerDialog.context;
                // With no owner context it falls back to the app-wide context. If that was never
                // set, it throws for the uninitialized "instance" property.
                if (context == null) {
                    Context appContext = AppContextHolder.instance;
                    if (appContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                        throw null;
                    }
                    context = appContext.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(context, "instance.applicationContext");
                }
                // Converts 2dp to pixels and adds 0.5 so the later int cast rounds to the nearest
                // pixel, e.g. density 2.75 gives 5.5 + 0.5 = 6.0, cast to 6.
                float f = (context.getResources().getDisplayMetrics().density * 2.0f) + 0.5f;
                this.spacing = f;
                return;
            case 2:
                Context context2 = widgetPickerDialog.context;
                if (context2 == null) {
                    Context appContext2 = AppContextHolder.instance;
                    if (appContext2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                        throw null;
                    }
                    context2 = appContext2.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "instance.applicationContext");
                }
                float f3 = (context2.getResources().getDisplayMetrics().density * 2.0f) + 0.5f;
                this.spacing = f3;
                return;
            default:
                Context context3 = widgetPickerDialog.context;
                if (context3 == null) {
                    Context appContext3 = AppContextHolder.instance;
                    if (appContext3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                        throw null;
                    }
                    context3 = appContext3.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(context3, "instance.applicationContext");
                }
                float f4 = (context3.getResources().getDisplayMetrics().density * 2.0f) + 0.5f;
                this.spacing = f4;
                return;
        }
    }

    /**
     * Always builds kind 0. The controller's context field must hold a Context, or this cast
     * throws ClassCastException; a controller built with kind 2 holds a LinkedHashSet there.
     */
    public SpacingDecoration(ThemeDialogController themeDialogController) {
        this.kind = 0;
        Context context = (Context) themeDialogController.context;
        if (context == null) {
            Context appContext = AppContextHolder.instance;
            if (appContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            context = appContext.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(context, "instance.applicationContext");
        }
        float f = (context.getResources().getDisplayMetrics().density * 2.0f) + 0.5f;
        this.spacing = f;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(rect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                // Full gap at the sides and half a gap above and below, so stacked rows end one
                // full gap apart. For example, 6.0 gives 6 left and right, 3 top and bottom, and 6
                // between rows.
                float f = this.spacing;
                rect.left = (int) f;
                rect.top = (int) (f / 2);
                rect.bottom = (int) (f / 2);
                rect.right = (int) f;
                break;
            case 1:
                Intrinsics.checkNotNullParameter(rect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                // Horizontal gaps only; top and bottom are not set.
                float f3 = this.spacing;
                rect.left = (int) f3;
                rect.right = (int) f3;
                break;
            default:
                Intrinsics.checkNotNullParameter(rect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                // Full gap above each item and half a gap at each side, so neighbouring items in a
                // row end one full gap apart.
                float f4 = this.spacing;
                rect.top = (int) f4;
                rect.left = (int) (f4 / 2);
                rect.right = (int) (f4 / 2);
                break;
        }
    }
}
