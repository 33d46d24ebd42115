package com.teltelin.modules.shared

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.teltelin.modules.shared.di.SharedModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.PreferencesImpl

/** The preference store keeps the session token across instances. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesImplTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun newStore(): PreferencesStore =
        PreferencesImpl(SharedModule().provideSharedPreferences(app) { "sb" })

    @Test
    fun sessionTokenIsKept() = runBlocking {
        newStore().save(PreferenceConstant.PREF_APP_TOKEN, "tok-9")

        // a store made later on the same preferences file still has it
        val later = newStore()
        assertEquals("tok-9", later.getString(PreferenceConstant.PREF_APP_TOKEN))
        assertEquals("tok-9", later.observeString(PreferenceConstant.PREF_APP_TOKEN).first())

        later.remove(PreferenceConstant.PREF_APP_TOKEN)
        assertEquals("", newStore().getString(PreferenceConstant.PREF_APP_TOKEN))
    }

    @Test
    fun missingKeysGiveTheDefaultsAndOddTypesAreRefused() = runBlocking {
        val store = newStore()
        assertEquals(Int.MIN_VALUE, store.getInt("count"))
        assertEquals(false, store.getBoolean("flag"))
        store.save("count", 0)
        assertEquals(0, store.getInt("count"))

        assertThrows(Exception::class.java) { runBlocking { store.save("when", 1.5) } }
        assertEquals(Long.MIN_VALUE, store.getLong("when"))
    }
}
