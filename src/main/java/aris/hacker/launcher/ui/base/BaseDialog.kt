package aris.hacker.launcher.ui.base

import android.app.Dialog
import android.content.Context
import aris.hacker.launcher.R

/** The app's dialog: untitled, on the dark console background. */
open class BaseDialog(context: Context) : Dialog(context, R.style.BaseDialog)
