package model

import android.graphics.drawable.Drawable

/** An installed launchable app; [className] is its launcher activity. */
class AppItem(
    name: String,
    icon: Drawable?,
    @JvmField val packageName: String,
    @JvmField val className: String,
) : ButtonItem(name, icon) {
    /** Other names the list binders read: the title, and the package as the selection key. */
    @JvmField val label: String = name
    @JvmField val key: String = packageName
    @JvmField val id: String = packageName
}
