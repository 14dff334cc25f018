/*
 * Exercises the home screen's storage in AppDatabase through its query and task classes: apps
 * pinned to home, folders in sort order, and the apps in a folder. Each test starts from emptied
 * tables and registers on the default EventBus. It collects HomeAppListUpdateEvent and
 * HomeFolderUpdateEvent posts in events so that it can count them.
 */
package app.home

import app.home.data.HomeAppItem
import app.home.data.HomeFolderAppEntity
import app.home.data.HomeFolderEntity
import app.home.data.HomeFolderWriteTask
import aris.hacker.launcher.database.AppDatabase
import event.HomeAppListUpdateEvent
import event.HomeFolderUpdateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import model.AppItem
import model.FolderItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import query.EntityInserter

@RunWith(RobolectricTestRunner::class)
class HomeDatabaseTest {
    private val events = mutableListOf<Any>()

    @Subscribe fun onHomeApps(event: HomeAppListUpdateEvent) { events += event }
    @Subscribe fun onFolders(event: HomeFolderUpdateEvent) { events += event }

    @Before fun setUp() {
        runBlocking(Dispatchers.IO) { AppDatabase.getInstance().clearAllTables() }
        EventBus.getDefault().register(this)
    }

    /**
     * Unregistered after each test, since the default EventBus outlives the test instance and
     * would keep delivering to it.
     */
    @After fun tearDown() = EventBus.getDefault().unregister(this)

    /**
     * The arguments are sort order, id 0, name and icon; the write task returns the id the row
     * gets, which the tests keep for later lookups.
     */
    private fun folder(sortOrder: Int, name: String) = HomeFolderEntity(sortOrder, 0, name, "ic_folder")

    @Test fun appAddedToHomeIsListedOnceAndRemovedAgain() = runBlocking(Dispatchers.IO) {
        val dao = AppDatabase.getInstance().searchDao()
        val clock = AppItem("Clock", null, "com.example.clock", "com.example.clock.Main")
        addAppToHome(dao, clock)
        addAppToHome(dao, clock)
        assertEquals(listOf(HomeAppItem("com.example.clock", "Clock")), AllAppsQuery(dao).run())
        assertEquals(2, events.size)
        deleteHomeItem(dao, clock)
        assertEquals(emptyList<Any>(), AllAppsQuery(dao).run())
        assertEquals(3, events.size)
    }

    @Test fun foldersComeBackInSortOrder() = runBlocking(Dispatchers.IO) {
        val repo = AppDatabase.getInstance().themeDao()
        // Written in sort order 2, 0, 1, so the order read back comes from the sort order and not
        // from insertion: Tools 0, Work 1, Games 2.
        val ids = listOf(folder(2, "Games"), folder(0, "Tools"), folder(1, "Work")).map {
            HomeFolderWriteTask(repo, it, 0).call() as Long
        }
        assertEquals(listOf("Tools", "Work", "Games"), AllFoldersQuery(repo).run().map { it.name })
        // An edit keeps the id and moves the folder to its new place.
        HomeFolderWriteTask(repo, HomeFolderEntity(-1, ids[0], "Play", "ic_game"), 1).call()
        // ids[0] is Games, the first entity written, so the edit renames it to Play; with sort
        // order -1 it now comes before Tools.
        assertEquals(listOf("Play", "Tools", "Work"), AllFoldersQuery(repo).run().map { it.name })
        assertEquals("ic_game", FolderByIdQuery(repo, ids[0]).run()!!.iconResName)
    }

    @Test fun folderAppsAreListedInOrderAndGoWithTheFolder() = runBlocking(Dispatchers.IO) {
        val repo = AppDatabase.getInstance().themeDao()
        val id = HomeFolderWriteTask(repo, folder(0, "Tools"), 0).call() as Long
        val apps = repo.folderDao as EntityInserter
        // Inserted out of order, 2, 0, 1, directly through the folder DAO cast to EntityInserter;
        // the load below returns them by that number.
        listOf(2 to "c.app", 0 to "a.app", 1 to "b.app").forEach { apps.insert(HomeFolderAppEntity(it.first, it.second, id)) }
        val item = FolderItem(id, null, "Tools", "ic_folder")
        assertEquals(listOf("a.app", "b.app", "c.app"), FolderAppsLoadTask(repo, item).run().map { it.packageName })

        deleteHomeApp(id, AppItem("B", null, "b.app", "b.app.Main"))
        assertEquals(listOf("a.app", "c.app"), FolderAppsLoadTask(repo, item).run().map { it.packageName })

        FolderDeleteFinishTask(item).run()
        assertNull(FolderLookupTask(item).run())
        assertEquals(emptyList<Any>(), FolderAppsLoadTask(repo, item).run())
        // Across all of these writes, exactly one of the two watched events was posted.
        assertEquals(1, events.size)
    }
}
