package model

import android.graphics.drawable.Drawable

/** A home folder row: the home_folder row [id] and its icon resource name. */
class FolderItem(
    @JvmField val id: Long,
    icon: Drawable?,
    name: String,
    @JvmField val iconResName: String,
) : ButtonItem(name, icon)
