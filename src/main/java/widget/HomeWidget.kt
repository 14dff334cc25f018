package widget

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity

/**
 * A widget in a home-screen slot. The home activity calls init, createView (the view goes into the
 * slot's frame), setHost, setColor and start, in that order; setHost(null) when it replaces it.
 */
interface HomeWidget {
    fun init(activity: AppCompatActivity)

    fun createView(parent: ViewGroup): View

    fun setHost(host: AppCompatActivity?)

    fun setColor(color: Int)

    fun start()
}
