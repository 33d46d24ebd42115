package com.teltelin.swagbucksmobile.model.storage

import android.app.Application
import android.content.ContextWrapper
import android.content.res.AssetManager
import androidx.room.Room
import com.teltelin.swagbucksmobile.model.repository.model.Video
import com.teltelin.swagbucksmobile.model.repository.model.response.CategoriesTopModel
import com.teltelin.swagbucksmobile.model.repository.model.response.ProductsTopModel
import com.teltelin.swagbucksmobile.model.repository.model.response.PushAlertBean
import com.teltelin.swagbucksmobile.utils.db.CopyDatabase
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData
import io.mockk.every
import io.mockk.mockk
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.TopDealsShoppingResult
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream

/** The app's Room database (SBMobileDB_Impl and its DAO implementations) stores and reads back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class SBMobileDBTest {
    private lateinit var db: SBMobileDB

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SBMobileDB::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() = db.close()

    @Test
    fun storesAndReadsBackAMerchant() = runBlocking {
        val dao = db.merchantDao()
        val merchant = MerchantData(s_NO = 3, id = "m-1", name = "Corner Shop", isFav = true,
            source_url = "shop.example", no_thanks = "true", isPopular = true)
        dao.insertMerchant(listOf(merchant, MerchantData(id = "m-2", name = "Other")))

        assertEquals(merchant, dao.getMerchantInfoById("m-1"))
        assertEquals(listOf("m-1"), dao.getFavMerchants()!!.map { it.id })
        assertEquals("m-1", dao.getMerchantInfo("shop.example")?.id)
        assertEquals(2, dao.isTableEmpty())

        // REPLACE on the same merchant_id, then the favourite flag cleared by its own query
        dao.insertMerchant(listOf(merchant.copy(name = "Renamed")))
        dao.updateFavMerchant("m-1", false)
        val stored = dao.getMerchantInfoById("m-1")!!
        assertEquals("Renamed", stored.name)
        assertFalse(stored.isFav)
        assertEquals(2, dao.isTableEmpty())
    }

    @Test
    fun storesAndReadsBackAVideo() {
        val dao = db.videoDao()
        val video = Video().apply {
            link = "https://video.example/1"; title = "First"; guid = "g1"; category = "news"
            videoid = 7; offset = 42L
        }
        dao.insert(video)

        val stored = dao.getVideo("https://video.example/1")!!
        assertEquals("First", stored.title)
        assertEquals(7, stored.videoid)
        assertEquals(42L, stored.offset)
        assertFalse(stored.isFavorite)

        assertEquals(1, dao.updateVideoFav("g1", true))
        assertTrue(dao.getVideo("https://video.example/1")!!.isFavorite)
        assertNull(dao.getVideo("https://video.example/none"))
    }

    @Test
    fun storesAndReadsBackPushAlertsOfOneMember() = runBlocking {
        val dao = db.pushAlertDao()
        dao.insert(PushAlertBean().apply { title = "Older"; message = "a"; date = "2024-01-01"; member_id = "42" })
        dao.insert(PushAlertBean().apply { title = "Newer"; deeplinkUrl = "sb://home"; date = "2024-02-01"; member_id = "42" })
        dao.insert(PushAlertBean().apply { title = "Someone else"; date = "2024-03-01"; member_id = "7" })
        // Alerts that came before login carry member 0 until updateMemberId claims them.
        dao.insert(PushAlertBean().apply { title = "Before login"; date = "2023-12-01" })
        dao.updateMemberId("42")

        val alerts = dao.getAllPushAlerts("42")!!
        assertEquals(listOf("Newer", "Older", "Before login"), alerts.map { it.title })
        assertEquals("sb://home", alerts[0].deeplinkUrl)
        assertTrue(alerts.all { it.row_id > 0 })

        dao.deleteSinglePush(alerts[0].row_id)
        assertEquals(listOf("Older", "Before login"), dao.getAllPushAlerts("42")!!.map { it.title })
    }

    @Test
    fun keepsOneTopDealsAnswerWithItsCategoriesAsJson() = runBlocking {
        val dao = db.topDealsDao()
        val product = ProductsTopModel("Coffee", 4.5, "img", "https://shop.example/coffee", 1.0)
        dao.updateResponse(TopDealsShoppingResult(title = "Old", categories = listOf(CategoriesTopModel("Drinks", arrayListOf()))))
        dao.updateResponse(TopDealsShoppingResult(title = "Deals", points = "40",
            categories = listOf(CategoriesTopModel("Drinks", arrayListOf(product)))))

        val stored = dao.getTopDealsResults()
        assertEquals(1, stored.size)
        assertEquals("Deals", stored[0].title)
        assertEquals(listOf(CategoriesTopModel("Drinks", arrayListOf(product))), stored[0].categories)

        dao.deleteData()
        assertTrue(dao.getTopDealsResults().isEmpty())
    }

    @Test
    fun aCopyOfTheBundledDatabaseThatFailsPartWayLeavesNoFileSoTheNextCallCopiesAgain() {
        val app = RuntimeEnvironment.getApplication()
        val bundled = ByteArray(3000) { it.toByte() }
        val assetManager = mockk<AssetManager>()
        // the first asset stream gives ten bytes and then breaks; the second is whole
        every { assetManager.open(DBConstants.NAME) } returnsMany listOf(
            object : InputStream() {
                var left = 10
                override fun read(): Int = if (left-- > 0) 1 else throw IOException("asset cut off")
            },
            ByteArrayInputStream(bundled))
        val context = object : ContextWrapper(app) {
            override fun getAssets(): AssetManager = assetManager
        }
        val copy = File(app.filesDir, "Database/" + DBConstants.NAME)

        assertFalse(CopyDatabase(context)())
        assertFalse("a partial copy was left behind", copy.exists())
        assertTrue(CopyDatabase(context)())
        assertArrayEquals(bundled, copy.readBytes())
    }
}
