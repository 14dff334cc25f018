package adapter

import android.app.Activity
import android.app.Dialog
import android.view.View

/**
 * Dialog buttons of the home screen. kind 1 (dialog, 1, activity): exit of the terms dialog, which
 * closes the dialog and the app. kind 2 (activity, 2, dialog): close of the scan-result dialog.
 */
class DialogButtonListener(private val first: Any, private val kind: Int, private val second: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 1) {
            (first as Dialog).dismiss()
            (second as Activity).finish()
        } else {
            (second as Dialog).dismiss()
        }
    }
}
