package app.image

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import core.AppContextHolder

/**
 * Loads an image from a file path (or file:// URI) or from "drawable://<resource id>".
 */
object ImageLoader {
    /** Receives the loaded image, or a failure. */
    interface Listener {
        fun onLoaded(drawable: Drawable)

        fun onFailed()
    }

    /** The image at [url], or null when it can't be read. */
    @JvmStatic
    fun decode(url: String): Drawable? {
        val context = AppContextHolder.instance
        if (url.startsWith("drawable://")) {
            val id = url.removePrefix("drawable://").toIntOrNull() ?: return null
            return try {
                ContextCompat.getDrawable(context, id)
            } catch (e: Exception) {
                null
            }
        }
        val bitmap = BitmapFactory.decodeFile(url.removePrefix("file://")) ?: return null
        return BitmapDrawable(context.resources, bitmap)
    }

    /** Shows [url] in [view]; a failure shows [placeholder] (when not 0) and tells [listener]. */
    @JvmStatic
    @JvmOverloads
    fun load(url: String, view: ImageView, placeholder: Int = 0, listener: Listener? = null) {
        val drawable = decode(url)
        if (drawable != null) {
            view.setImageDrawable(drawable)
            listener?.onLoaded(drawable)
        } else {
            if (placeholder != 0) view.setImageResource(placeholder)
            listener?.onFailed()
        }
    }

    /** The form Java callers use: bit 4 of [defaults] drops [placeholder], bit 8 drops [listener]. */
    @JvmStatic
    fun load(url: String, view: ImageView, placeholder: Int, listener: Listener?, defaults: Int) =
        load(url, view, if (defaults and 4 != 0) 0 else placeholder, if (defaults and 8 != 0) null else listener)

    /** Hands the image at [url] to [listener]. */
    @JvmStatic
    fun load(url: String, listener: Listener) {
        val drawable = decode(url)
        if (drawable != null) listener.onLoaded(drawable) else listener.onFailed()
    }
}
