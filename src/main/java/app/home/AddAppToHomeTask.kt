/*
 * Adds an app to the home list only when its package name is not already stored, then posts a
 * list-update event on the default EventBus. The scope extension starts this work as a coroutine.
 */
package app.home

import android.util.Log

import org.greenrobot.eventbus.EventBus
import app.home.data.AppDao
import app.home.data.HomeAppItem
import event.HomeAppListUpdateEvent as HomeListUpdatedEvent
import model.AppItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun addAppToHome(dao: AppDao, item: AppItem) {
    dao.run {
        val contains = contains(item.packageName)
        Log.d("HomeActivity", "addAppToHome: contains($contains) ${item.packageName}")
        if (!contains) {
            val homeAppItem = HomeAppItem(item.packageName, item.name)
            insertHomeAppItem(homeAppItem)
        }
    }
    // Posted even when the package was already present, so subscribers are told after every call,
    // not only after an insert.
    EventBus.getDefault().post(HomeListUpdatedEvent())
}

/** Java-callable start of [addAppToHome] in the given scope. */
fun CoroutineScope.launchAddAppToHome(dao: AppDao, item: AppItem) = launch { addAppToHome(dao, item) }
