package model

import android.graphics.drawable.Drawable

/** A row that runs [action] when clicked (back, settings, new folder ...); its result is not used. */
class BackItem(name: String, icon: Drawable?, @JvmField val action: () -> Any?) : ButtonItem(name, icon)
