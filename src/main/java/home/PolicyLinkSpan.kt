package home

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import app.util.AppLauncherUtils
import aris.hacker.launcher.R

/** A link in the terms consent text: kind 0 opens the privacy policy, 1 the terms of service. */
class PolicyLinkSpan(private val kind: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        val context = widget.context
        if (kind == 0) {
            AppLauncherUtils.openPolicyPage(context)
        } else {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.terms_url)))
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
