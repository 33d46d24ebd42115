package com.teltelin.swagbucksmobile.view.phoneverification

import android.app.Application
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.PhoneNumberWatcher

/**
 * The phone field of the verification screen: the number is masked as it is typed, and
 * Continue is enabled only when the mask is filled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneNumberFormatTest {

    @Test
    fun separatorsAreAddedOnlyBeforeAFurtherDigit() {
        val mask = "xxx-xxx-xxxx"
        assertEquals("555", PhoneNumberWatcher.formatInput(mask, "555"))
        assertEquals("555-1", PhoneNumberWatcher.formatInput(mask, "5551"))
        assertEquals("555-123-4567", PhoneNumberWatcher.formatInput(mask, "(555) 123 4567"))
        // digits past the mask are dropped
        assertEquals("555-123-4567", PhoneNumberWatcher.formatInput(mask, "55512345678"))
        // a fixed leading digit of the mask is not taken twice
        assertEquals("155-5", PhoneNumberWatcher.formatInput("1xx-xxx", "1555"))
        assertEquals("7", PhoneNumberWatcher.formatInput("7xx", ""))
    }

    @Test
    fun typingFillsTheMaskAndOnlyAFullNumberIsValid() {
        val field = EditText(ApplicationProvider.getApplicationContext())
        val states = mutableListOf<Boolean>()
        // an unknown country falls back to the first one (US)
        val watcher = PhoneNumberWatcher(field, "ZZ") { states += it }
        field.addTextChangedListener(watcher)
        assertEquals("+1", watcher.country.dialCode())
        assertFalse(states.last())

        field.setText("555123")
        assertEquals("555-123", field.text.toString())
        assertFalse(states.last())

        field.setText("5551234567")
        assertEquals("555-123-4567", field.text.toString())
        assertEquals(watcher.currentPattern.length, field.text.length)
        assertTrue(states.last())
    }
}
