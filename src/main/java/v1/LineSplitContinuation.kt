/*
 * Splits the model's text on newlines, then calls onLinesSplit on the main dispatcher.
 */
package v1

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LineSplitViewModel.splitLines() {
    lines = text.split("\n")
    withContext(Dispatchers.Main) { onLinesSplit() }
}
