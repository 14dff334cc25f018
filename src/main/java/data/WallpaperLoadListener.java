package data;

import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import app.image.ImageLoader;
import aris.hacker.launcher.databinding.HomeBinding;

/**
 * Receives the home wallpaper image: shows it (the view crops it to the screen) and hides the
 * loading view; a failure only hides the loading view.
 */
public final class WallpaperLoadListener implements ImageLoader.Listener {
    public final DisplayMetrics metrics;
    public final HomeBinding binding;
    public final View progress;
    public final String path;

    public WallpaperLoadListener(DisplayMetrics metrics, HomeBinding binding, View progress, String path) {
        this.metrics = metrics;
        this.binding = binding;
        this.progress = progress;
        this.path = path;
    }

    @Override
    public void onLoaded(Drawable drawable) {
        binding.ivWallpaper.setImageDrawable(drawable);
        binding.ivWallpaper.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
    }

    @Override
    public void onFailed() {
        Log.d("HomeActivity", "wallpaper not loaded: " + path);
        progress.setVisibility(View.GONE);
    }
}
