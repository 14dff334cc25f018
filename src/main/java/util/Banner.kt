package util

/** The text the console prints when the home screen starts. */
object Banner {
    const val TEXT = "Launcher console ready.\nType to search your apps.\n"
}
