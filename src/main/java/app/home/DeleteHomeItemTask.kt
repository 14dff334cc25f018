package app.home

import org.greenrobot.eventbus.EventBus
import app.home.data.AppDao
import event.HomeListUpdatedEvent
import model.AppItem

/**
 * 删除固定项
 */
suspend fun deleteHomeItem(dao: AppDao, item: AppItem) {
    dao.deleteHomeAppItem(item.packageName)
    // Sent only after the delete call returns; a throwing delete skips it.
    EventBus.getDefault().post(HomeListUpdatedEvent())
}
