/*
 * A widget holder whose views and animation depend on kind. createView inflates one of six layouts
 * and keeps that kind's main view or binding in widgetView, and setColor, start, resume and pause
 * branch on kind to act on it. The BAR kind instead keeps a set of ValueAnimators in widgetView:
 * start fills it, and pause and resume act on it. BAR reads its bars directly from mView. DNA, HEX
 * and AUDIO animate by switching their view's animating flag, ROBO starts view animations on its
 * images, and TEXT fills its text once at creation.
 */
package v1

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.LifecycleOwner
import aris.hacker.launcher.view.DNAHelixView
import aris.hacker.launcher.view.HexGridView
import aris.hacker.launcher.view.WaveformView
import aris.hacker.launcher.view.progress.BarProgressView
import c1.TextStatsBinding
import com.google.android.gms.internal.ads.Ab
import j1.AppInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import kotlin.math.abs
import app.model.WidgetContext

/**
 * kind is fixed at construction and should be one of the companion constants.
 */
class ThemedWidgetHolder(
    context: Context,
    widgetContext: WidgetContext,
    val kind: Int,
) : BaseWidgetHolder(context, widgetContext) {
    /**
     * Holds DNAHelixView, TextStatsBinding, HexGridView, Ab or WaveformView, as set in createView;
     * for BAR it holds, from construction, the LinkedHashSet<Animator> that start fills.
     */
    var widgetView: Any? = if (kind == BAR) LinkedHashSet<Animator>() else null

    /**
     * Every kind except BAR reads widgetView, so createView must run first; otherwise widgetView
     * is null and the cast throws.
     */
    override fun setColor(color: Int) {
        when (kind) {
            BAR -> {
                // Assumes every child of the root is a BarProgressView; any other child makes the
                // cast throw.
                val group = mView as ViewGroup
                for (i in 0 until group.childCount) {
                    (group.getChildAt(i) as BarProgressView).barColor = color
                }
            }

            DNA -> {
                (widgetView as DNAHelixView).setColor(color)
            }

            TEXT -> {
                (widgetView as TextStatsBinding).apply {
                    // secondary text uses the color at 60% alpha
                    val secColor = ColorUtils.setAlphaComponent(color, 153)
                    // Within each pair, the first view gets the dimmed colour and the second gets
                    // the full colour.
                    y.setTextColor(secColor)
                    year.setTextColor(color)
                    kernel.setTextColor(secColor)
                    kernelTxt.setTextColor(color)
                    battery.setTextColor(secColor)
                    batteryTxt.setTextColor(color)
                    version.setTextColor(secColor)
                    versionTxt.setTextColor(color)
                    bootups.setTextColor(secColor)
                    bootupsTxt.setTextColor(color)
                    build.setTextColor(secColor)
                    buildTxt.setTextColor(color)
                    android.setTextColor(secColor)
                    androidTxt.setTextColor(color)
                }
            }

            HEX -> {
                (widgetView as HexGridView).setColor(color)
            }

            // MULTIPLY scales each pixel's channels by the colour, so white areas take the colour
            // exactly and dark areas stay dark. Only d and e are tinted.
            ROBO ->{
                (widgetView as Ab).apply {
                    (d as ImageView).setColorFilter(color, PorterDuff.Mode.MULTIPLY)
                    (e as ImageView).setColorFilter(color, PorterDuff.Mode.MULTIPLY)
                }

            }

            else -> (widgetView as WaveformView).setColor(color)
        }
    }

    override fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
        // BAR skips the base lifecycle observation, which leaves its animators to be paused and
        // resumed through this class's pause and resume.
        if (kind == BAR) return
        super.observeLifecycle(lifecycleOwner)
    }

    /**
     * ROBO, TEXT and any unknown kind fall through to the base implementation.
     */
    override fun resume() {
        when (kind) {
            BAR -> {
                isRunning = true
                Log.d("xxanimator", "resume: ")
                // Unchecked cast of the set that start fills. Before start runs, the set is empty
                // and no animator is touched.
                for (animator in widgetView as LinkedHashSet<Animator>) {
                    Log.d("xxanimator", "resume: ${animator.isRunning} ${animator.isPaused}")
                    // Only paused animators are resumed; animators that are not paused are left as
                    // they are.
                    if (animator.isPaused) {
                        animator.resume()
                    }
                }
            }

            // invalidate schedules a redraw, so the view draws again with animating now true.
            DNA -> {
                isRunning = true
                (widgetView as DNAHelixView).animating = true
                (widgetView as DNAHelixView).invalidate()
            }

            HEX -> {
                isRunning = true
                (widgetView as HexGridView).animating = true
                (widgetView as HexGridView).invalidate()
            }

            AUDIO -> {
                isRunning = true
                (widgetView as WaveformView).animating = true
                (widgetView as WaveformView).invalidate()
            }

            else -> super.resume()
        }
    }

    /**
     * DNA, HEX and AUDIO only clear their animating flag; unlike resume, they do not call
     * invalidate.
     */
    override fun pause() {
        when (kind) {
            BAR -> {
                isRunning = false
                Log.d("xxanimator", "pause: ")
                for (animator in widgetView as LinkedHashSet<Animator>) {
                    // Only running animators are paused. An infinite animator stays running until
                    // it is paused.
                    if (animator.isRunning) {
                        animator.pause()
                    }
                }
            }

            DNA -> {
                isRunning = false
                (widgetView as DNAHelixView).animating = false
            }

            HEX -> {
                isRunning = false
                (widgetView as HexGridView).animating = false
            }

            AUDIO -> {
                isRunning = false
                (widgetView as WaveformView).animating = false
            }

            else -> super.pause()
        }
    }

    /**
     * DNA, HEX and AUDIO call callback before they start animating. The BAR and ROBO branches do
     * not call it, and TEXT and unknown kinds pass it to the base implementation.
     */
    override fun start(callback: () -> Unit) {
        when (kind) {
            BAR -> {
                val group = mView as ViewGroup
                for (i in 0 until group.childCount) {
                    // The loop bound keeps the index in range, so getChildAt does not return null
                    // here.
                    val item = group.getChildAt(i) ?: throw IndexOutOfBoundsException()
                    // Animates from the bar's current progress to a random value in 0..99;
                    // nextInt(100) is already non-negative. For example, progress 30 and a draw of
                    // 72 animate 30 to 72 over 200 ms.
                    val anim = ValueAnimator.ofInt(
                        (item as BarProgressView).progress,
                        abs(Random().nextInt(100))
                    )
                    anim.duration = 200
                    // With INFINITE repeats the animator never ends by itself, so pause is the
                    // only way this class stops it.
                    anim.repeatCount = ValueAnimator.INFINITE
                    anim.addUpdateListener(BarClickListener(item, 0))
                    anim.addListener(BarAnimatorListener(anim, item, 0))
                    (widgetView as LinkedHashSet<Animator>).add(anim)
                    anim.start()
                }
            }

            DNA -> {
                callback()
                (widgetView as DNAHelixView).animating = true
                (widgetView as DNAHelixView).invalidate()
            }

            HEX -> {
                callback()
                (widgetView as HexGridView).animating = true
                (widgetView as HexGridView).invalidate()
            }

            AUDIO -> {
                callback()
                (widgetView as WaveformView).animating = true
                (widgetView as WaveformView).invalidate()
            }

            ROBO -> {
                // Fades f_2 from transparent to opaque over 1000 ms, then back because of REVERSE,
                // so one full cycle takes 2 s.
                AlphaAnimation(0f, 1f).apply {
                    duration = 1000
                    repeatCount = Animation.INFINITE
                    repeatMode = Animation.REVERSE
                    interpolator = LinearInterpolator()
                    ((widgetView as Ab).f_2 as ImageView).startAnimation(this)
                }


                // Turns e one full turn anticlockwise about its centre every 6000 ms, restarting
                // at 0 each time.
                RotateAnimation(
                    0f, -360f,
                    Animation.RELATIVE_TO_SELF, .5f,
                    Animation.RELATIVE_TO_SELF, .5f
                ).apply {
                    duration = 6000
                    interpolator = LinearInterpolator()
                    repeatCount = Animation.INFINITE
                    repeatMode = Animation.RESTART
                    ((widgetView as Ab).e as ImageView).startAnimation(this)
                }

            }

            else -> super.start(callback)
        }
    }

    /**
     * BAR leaves widgetView as its animator set. Every other branch replaces widgetView with a
     * view or binding taken from the new layout.
     */
    override fun createView(viewGroup: ViewGroup): View {
        return when (kind) {
            BAR -> LayoutInflater.from(context).inflate(2131558556, viewGroup, false)
            DNA -> LayoutInflater.from(context).inflate(2131558559, viewGroup, false)
                .apply {
                    // findViewById may return null; widgetView would then be null, and the casts
                    // in later calls would throw.
                    widgetView = findViewById<DNAHelixView>(2131362085)
                }

            TEXT -> LayoutInflater.from(context).inflate(2131558560, viewGroup, false)
                .apply {
                    // Arguments are positional: the root followed by fourteen text views, whose
                    // order must match TextStatsBinding's constructor.
                    val b = TextStatsBinding(
                        this as LinearLayout,
                        requireChild<AppCompatTextView>(2131361880),
                        requireChild<AppCompatTextView>(2131361881),
                        requireChild<AppCompatTextView>(2131362005),
                        requireChild<AppCompatTextView>(2131362007),
                        requireChild<AppCompatTextView>(2131362048),
                        requireChild<AppCompatTextView>(2131362414),
                        requireChild<AppCompatTextView>(2131362415),
                        requireChild<AppCompatTextView>(2131362585),
                        requireChild<AppCompatTextView>(2131362590),
                        requireChild<AppCompatTextView>(2131362608),
                        requireChild<AppCompatTextView>(2131362609),
                        requireChild<AppCompatTextView>(2131362724),
                        requireChild<AppCompatTextView>(2131362725),
                        requireChild<AppCompatTextView>(2131362761)
                    )
                    widgetView = b
                    // A single Date feeds both formats, so the year and the month-day come from
                    // the same instant. Locale.ENGLISH keeps month names in English on any device.
                    val date = Date()
                    b.y.text = SimpleDateFormat("yyyy", Locale.ENGLISH).format(date)
                    b.year.text = SimpleDateFormat("MMM dd", Locale.ENGLISH).format(date)
                    // Any negative value shows NA; otherwise, for example, 85 shows as 85%.
                    val battery = percent()
                    (if (battery<0)"NA" else "$battery%").also { b.battery.text = it }
                    // Only these views get text here; kernel and the Txt views keep whatever the
                    // layout provides.
                    b.version.text = AppInfo._versionName
                    // bootups shows Build.ID and build shows Build.DISPLAY.
                    b.bootups.text = Build.ID
                    b.android.text = AppInfo._androidVersionName
                    b.build.text = Build.DISPLAY

                }

            HEX -> LayoutInflater.from(context).inflate(2131558561, viewGroup, false)
                .apply {
                    widgetView = findViewById<HexGridView>(2131362168)
                }

            ROBO -> LayoutInflater.from(context).inflate(2131558568, viewGroup, false)
                .apply {
                    // setColor reads this binding's d and e members as ImageViews, and start reads
                    // its e and f_2 members the same way.
                    widgetView = Ab(
                        this as FrameLayout,
                        requireChild<ImageView>(2131362221),
                        requireChild<ImageView>(2131362222),
                        requireChild<ImageView>(2131362223),
                        6
                    )
                }

            else -> LayoutInflater.from(context).inflate(2131558569, viewGroup, false)
                .apply {
                    // This branch also serves any kind outside 0..4, which setColor likewise
                    // treats as a WaveformView.
                    widgetView = findViewById<WaveformView>(2131362748)
                }

        }
    }

    // Finds a required child view, failing the way generated view bindings do
    private fun <T : View> View.requireChild(id: Int): T =
        findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Values for kind. Unknown values fall into the AUDIO-style else branches in createView and
     * setColor, but go to the base implementation in start, resume and pause.
     */
    companion object {
        const val BAR = 0
        const val DNA = 1
        const val TEXT = 2
        const val HEX = 3
        const val ROBO = 4
        const val AUDIO = 5
    }
}
