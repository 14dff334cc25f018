/*
 * Removes a home item by its package name, then posts a list-update event; the scope extension
 * starts the deletion as a coroutine.
 */
package app.home

import org.greenrobot.eventbus.EventBus
import app.home.data.AppDao
import event.HomeAppListUpdateEvent as HomeListUpdatedEvent
import model.AppItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 删除固定项
 */
suspend fun deleteHomeItem(dao: AppDao, item: AppItem) {
    dao.deleteHomeAppItem(item.packageName)
    // Posted only after the delete call has returned, and posted whether or not a row matched.
    EventBus.getDefault().post(HomeListUpdatedEvent())
}

/** Java-callable start of [deleteHomeItem] in the given scope. */
fun CoroutineScope.launchDeleteHomeItem(dao: AppDao, item: AppItem) = launch { deleteHomeItem(dao, item) }
