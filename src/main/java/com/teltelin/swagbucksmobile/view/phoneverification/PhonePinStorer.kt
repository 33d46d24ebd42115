package com.teltelin.swagbucksmobile.view.phoneverification

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import javax.inject.Inject

/**
 * Remembers when a PIN was last sent to each phone, so the resend cooldown survives leaving the
 * screen.
 */
class PhonePinStorer @Inject constructor(
    private val preferenceManager: AppPreferenceManager
) {
    fun getCooldownSeconds(): Long = COOLDOWN_SECONDS

    /** 0 when no PIN was sent to this phone. */
    fun lastSendTimeMs(phone: String): Long = preferenceManager.getLong(KEY_PREFIX + phone)

    fun saveSendTime(phone: String, timeMs: Long) {
        preferenceManager.save(KEY_PREFIX + phone, timeMs)
    }

    companion object {
        const val COOLDOWN_SECONDS = 60L
        private const val KEY_PREFIX = "phone_pin_sent_at_"
    }
}
