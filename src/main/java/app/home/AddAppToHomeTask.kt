package app.home

import android.util.Log

import org.greenrobot.eventbus.EventBus
import app.home.data.AppDao
import app.home.data.HomeAppItem
import event.HomeListUpdatedEvent
import model.AppItem

suspend fun addAppToHome(dao: AppDao, item: AppItem) {
    dao.run {
        val contains = contains(item.packageName)
        Log.d("HomeActivity", "addAppToHome: contains($contains) ${item.packageName}")
        // Duplicate packages are not inserted again, but the update event is still sent.
        if (!contains) {
            val homeAppItem = HomeAppItem(item.packageName, item.name)
            insertHomeAppItem(homeAppItem)
        }
    }
    EventBus.getDefault().post(HomeListUpdatedEvent())
}
