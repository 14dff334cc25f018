/*
 * Fetches the folder's app rows from the repository by the FolderItem's id and casts the returned
 * value to a list of HomeFolderAppEntity.
 */
package app.home

import app.home.data.HomeFolderAppEntity
import app.home.data.HomeRepository
import model.FolderItem

/**
 * Loads folder apps from database given a [FolderItem]
 */
class FolderAppsLoadTask(
    private val database: HomeRepository,
    private val item: FolderItem,
) {
    suspend fun run(): List<HomeFolderAppEntity> {
        @Suppress("UNCHECKED_CAST")
        return database.getAppsInFolder(item.id) as List<HomeFolderAppEntity>
    }
}
