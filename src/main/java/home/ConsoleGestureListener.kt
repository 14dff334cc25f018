package home

import android.view.GestureDetector
import android.view.MotionEvent
import app.home.MainMenuFragment
import aris.hacker.launcher.databinding.HomeBinding
import aris.hacker.launcher.ui.HomeActivity
import kotlin.math.abs

/**
 * Gestures on the console: a sideways fling opens the main menu in the fragment container, on the
 * back stack so that back closes it.
 */
class ConsoleGestureListener(private val activity: HomeActivity, private val binding: HomeBinding) :
    GestureDetector.SimpleOnGestureListener() {
    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        if (abs(velocityX) <= abs(velocityY) || abs(velocityX) < MIN_FLING_VELOCITY) return false
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.findFragmentByTag(MAIN_MENU_TAG) != null) return false
        fragmentManager.beginTransaction()
            .add(binding.flContainer.id, MainMenuFragment(), MAIN_MENU_TAG)
            .addToBackStack(MAIN_MENU_TAG)
            .commit()
        return true
    }

    companion object {
        const val MAIN_MENU_TAG = "main_menu"
        const val MIN_FLING_VELOCITY = 600f
    }
}
