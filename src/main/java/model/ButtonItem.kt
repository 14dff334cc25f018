package model

import android.graphics.drawable.Drawable

/** One row of the home and result lists: a title and an optional icon. */
open class ButtonItem(@JvmField val name: String, @JvmField val icon: Drawable?)
