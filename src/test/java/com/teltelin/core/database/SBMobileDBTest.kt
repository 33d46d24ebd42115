package com.teltelin.core.database

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.teltelin.core.database.entity.MerchantEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The core database keeps merchants in merchant_access and gives them back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SBMobileDBTest {
    private lateinit var db: SBMobileDB

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SBMobileDB::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun merchantIsStoredAndReadBack() = runBlocking {
        val dao = db.getMerchantDao()
        val amazon = MerchantEntity(s_NO = 1, id = "m1", name = "Shop One", desc1 = "5%", source_url = "https://shop.example/1",
            no_thanks_time = 10L, yes_time = 20L, isPopular = true)
        dao.insertAll(listOf(amazon, MerchantEntity(s_NO = 2, id = "m2", name = null, isFeatured = true)))

        assertEquals(amazon, dao.getByMerchantId("m1"))
        assertEquals(amazon, dao.getBySourceUrl("https://shop.example/1"))
        assertNull(dao.getByMerchantId("m2")!!.name)
        assertEquals(2, dao.getCount())
        assertEquals(listOf("m1"), dao.getPopular().map { it.id })
    }

    @Test
    fun flagsAndDeletesTouchOnlyTheirRows() = runBlocking {
        val dao = db.getMerchantDao()
        dao.insertAll(listOf(MerchantEntity(id = "m1"), MerchantEntity(id = "m2", isFeatured = true)))

        dao.setFavorite("m1", true)
        dao.setYesThanks("m1", "true", 99L)
        val m1 = dao.getByMerchantId("m1")!!
        assertEquals(true, m1.isFav)
        assertEquals("true", m1.yes_thanks)
        assertEquals(99L, m1.yes_time)
        assertEquals("false", m1.no_thanks)
        assertEquals(listOf("m1"), dao.getFavorites().map { it.id })

        // a later insert of the same merchant replaces the whole row, flags included
        dao.insertAll(listOf(MerchantEntity(id = "m1")))
        assertEquals(emptyList<MerchantEntity>(), dao.getFavorites())

        dao.deleteFeatured()
        assertEquals(listOf("m1"), dao.getAll().map { it.id })
        dao.deleteAll()
        assertEquals(0, dao.getCount())
    }
}
