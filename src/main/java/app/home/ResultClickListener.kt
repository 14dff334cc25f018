/*
 * Handles a tap on an action of a result dialog. Action 0 copies the result string to the
 * clipboard as plain text and shows a toast, and any other value opens it with an ACTION_VIEW
 * intent. In both cases the dialog is dismissed.
 */
package app.home

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast

import aris.hacker.launcher.R
import aris.hacker.launcher.ui.base.BaseDialog

class ResultClickListener(
        private val activity: Activity,
        private val result: String,
        private val dialog: BaseDialog,
        private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val clipMan = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipMan.setPrimaryClip(ClipData.newPlainText("QR Code", result))
                Toast.makeText(activity, activity.getString(R.string.text_copy_success), Toast.LENGTH_SHORT).show()
                dialog.dismiss()
                return
            }
            else -> {
                // If no activity can handle the URI, startActivity throws; the error is only
                // printed, and the dialog still closes.
                try {
                    val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(result))
                    activity.startActivity(webIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                dialog.dismiss()
            }
        }
    }
}
