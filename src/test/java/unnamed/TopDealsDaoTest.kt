package unnamed

import android.app.Application
import androidx.room.Room
import com.teltelin.core.database.SBMobileDB
import com.teltelin.core.database.entity.TopDealsEntity
import com.teltelin.swagbucksmobile.model.storage.SBMobileDB as AppDB
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The shop's top deals cache in the core database keeps one row per id, with every column. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopDealsDaoTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SBMobileDB::class.java)
        .allowMainThreadQueries().build()

    @After
    fun tearDown() = db.close()

    @Test
    fun aNewerCopyReplacesTheCachedDealsAndClearingEmptiesTheCache() = runBlocking {
        val dao = db.getWalletDao()
        dao.insert(TopDealsEntity(id = 1, title = "Old", points = "2%"))
        val fresh = TopDealsEntity(1, "ad", "details", "5%", "3%", "0", "1", "10", "50", "all", "Store", "bonus", "[{\"categoryID\":4}]")
        dao.insert(fresh)
        assertEquals(listOf(fresh), dao.getAll())
        dao.deleteAll()
        assertEquals(emptyList<TopDealsEntity>(), dao.getAll())
    }

    @Test
    fun aTopDealsAnswerWithoutCategoriesIsStoredAndReadsBackWithoutCategories() = runBlocking {
        // the app's own database, whose converter writes a missing category list as the text "null"
        val appDb = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDB::class.java)
            .allowMainThreadQueries().build()
        try {
            val dao = appDb.topDealsDao()
            dao.updateResponse(TopDealsShoppingResult(title = "Deals", points = "40", categories = null))
            assertEquals(listOf(TopDealsShoppingResult(title = "Deals", points = "40")), dao.getTopDealsResults())
        } finally {
            appDb.close()
        }
    }
}
