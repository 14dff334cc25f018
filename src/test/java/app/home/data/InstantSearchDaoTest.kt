package app.home.data

import aris.hacker.launcher.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InstantSearchDaoTest {

    @Test fun rowsAreInsertedUpdatedAndReadBack() = runBlocking(Dispatchers.IO) {
        AppDatabase.getInstance().clearAllTables()
        val dao = AppDatabase.getInstance().appDao()
        dao.insert(SelectableItem("Web", "Search the web", "https://search.example/?q=\$s", false))
        dao.insert(SelectableItem("Maps", null, null, false))
        dao.update(SelectableItem("Web", "Web search", "https://search.example/?q=\$s", true))

        @Suppress("UNCHECKED_CAST")
        val rows = (dao.getAll() as List<SelectableItem>).sortedBy { it.name }
        assertEquals(listOf("Maps", "Web"), rows.map { it.name })
        assertEquals(listOf(null, "Web search"), rows.map { it.desc })
        assertEquals(listOf(null, "https://search.example/?q=\$s"), rows.map { it.url })
        assertEquals(listOf(false, true), rows.map { it.selected })
    }
}
