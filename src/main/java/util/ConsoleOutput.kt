package util

import android.content.Intent
import java.lang.ref.WeakReference

/**
 * Prints to the home console: each printed text goes to [logger] (the home screen's console
 * list), held weakly so the console does not keep the screen alive.
 */
object ConsoleOutput {
    @JvmField
    var logger: WeakReference<out (CharSequence) -> Unit>? = null

    const val PROMPT = "root@launcher:~$ "

    @JvmStatic
    fun print(text: CharSequence) {
        logger?.get()?.invoke(text)
    }

    @JvmStatic
    fun newLine() = print("\n")

    @JvmStatic
    fun prompt(): CharSequence = PROMPT

    @JvmStatic
    fun error(message: String) = print(message + "\n")

    @JvmStatic
    fun launched(intent: Intent) = print(PROMPT + "launched " + (intent.component?.flattenToShortString() ?: intent.dataString) + "\n")
}
