package home

import android.text.style.ClickableSpan
import android.view.View
import app.util.AppLauncherUtils
import aris.hacker.launcher.R

/** A link in the terms consent text: kind 0 opens the privacy policy, 1 the terms of service. */
class PolicyLinkSpan(private val kind: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        AppLauncherUtils.openUrl(widget.context, if (kind == 0) R.string.policy_url else R.string.terms_url)
    }
}
