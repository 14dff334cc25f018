package event

/** EventBus events; HomeActivity subscribes to each by class. */
class AppInstallChangeEvent(val packageName: String)

class ConsoleKeyboardUpdateEvent(val keyboardType: Int)

class ConsoleTextSizeEvent(val textSize: Int)

class HomeAppListUpdateEvent

class HomeFolderUpdateEvent

/** A negative [style] or a null colour leaves that part unchanged. */
class KeyboardStyleChangeEvent @JvmOverloads constructor(
    val style: Int,
    val buttonColor: Int? = null,
    val backgroundColor: Int? = null,
)

class ResultStyleChangeEvent

class TerminalFontChangeEvent

class ThemeTextColorChangeEvent(val color: Int)

class WallpaperSelectedEvent(val path: String?)
