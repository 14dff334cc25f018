package app.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import aris.hacker.launcher.databinding.CardProgressBinding;

import kotlin.jvm.functions.Function0;

/**
 * Card with a memory bar and a storage bar. Binding fades the memory group in, fills its bar, then
 * does the same for the storage group (ProgressUpdateTask).
 */
public final class BarAnimatorListener extends AbstractCard {
    public static final long GROUP_FADE_MS = 300L;

    public CardProgressBinding binding;

    public BarAnimatorListener(Context context) {
        super(context);
    }

    public CardProgressBinding getBinding() {
        return binding;
    }

    /** Fades the group in, then runs next. */
    public static void animateGroup(LinearLayout group, Function0 next) {
        group.setAlpha(0f);
        group.setVisibility(View.VISIBLE);
        group.animate().alpha(1f).setDuration(GROUP_FADE_MS).withEndAction(next::invoke).start();
    }

    @Override
    public View createView(ViewGroup parent) {
        binding = CardProgressBinding.inflate(LayoutInflater.from(hostContext), parent, false);
        return binding.getRoot();
    }

    @Override
    public void bindData(Function0 callback) {
        super.bindData(callback);
        new ProgressUpdateTask(this, 2).invoke();
    }

    @Override
    public void applyThemeColor(int color) {
        binding.memoryNumber.setTextColor(color);
        binding.storageNumber.setTextColor(color);
        binding.memoryLabel.setTextColor(color);
        binding.storageLabel.setTextColor(color);
        binding.memoryProgress.setColor(color);
        binding.storageProgress.setColor(color);
    }
}
