package app.home

import aris.hacker.launcher.database.AppDatabase
import model.AppItem

suspend fun deleteHomeApp(id: Long, item: AppItem) {
    // Unlike deleteHomeItem, this also passes the id and sends no update event.
    AppDatabase.instance.appRecordDao().run {
        deleteHomeAppItem(id, item.packageName)
    }
}
