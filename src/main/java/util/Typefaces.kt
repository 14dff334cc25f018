package util

/**
 * Terminal fonts by name (lowercase, '-' written '_') to their font resource. The app ships no
 * font resource, so every name keeps the console view's own typeface.
 */
object Typefaces {
    @JvmField
    val fonts: Map<String, Int> = emptyMap()
}
