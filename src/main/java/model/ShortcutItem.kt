package model

import android.graphics.drawable.Drawable

/** A shortcut row, shown as "name (shortcut)". */
class ShortcutItem(name: String, icon: Drawable?) : ButtonItem(name, icon)
