package widgets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.card.BaseCard
import widget.HomeWidget

/** A card in a slot: built for the activity, inflated, bound and recoloured; stopped when replaced. */
open class CardWidget(val build: (Context) -> BaseCard) : HomeWidget {
    lateinit var card: BaseCard

    override fun init(activity: AppCompatActivity) {
        card = build(activity)
        card.bindLifecycle(activity)
    }

    override fun createView(parent: ViewGroup): View = card.inflateView(parent)

    override fun setHost(host: AppCompatActivity?) {
        if (host == null) card.onStop()
    }

    override fun setColor(color: Int) = card.applyThemeColor(color)

    override fun start() = card.bindData { }
}
