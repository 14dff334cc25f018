package v1

import androidx.lifecycle.MutableLiveData

/** Text shown line by line: splitLines() fills [lines] from [text] and publishes them in [linesData]. */
open class LineSplitViewModel {
    var text: String = ""
    var lines: List<String> = emptyList()

    @JvmField
    var textColor: Int = 0

    @JvmField
    var textSize: Float = 0f

    val linesData = MutableLiveData<List<String>>()

    open fun onLinesSplit() {
        linesData.value = lines
    }
}
