package insets;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import aris.hacker.launcher.databinding.FragmentMainMenuBinding;

/** Pads the main menu's list by the system bars, so its first and last rows stay uncovered. */
public final class MainMenuWindowInsetsApplier implements OnApplyWindowInsetsListener {
    public final FragmentMainMenuBinding binding;

    public MainMenuWindowInsetsApplier(FragmentMainMenuBinding binding) {
        this.binding = binding;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        binding.buttonsList.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
