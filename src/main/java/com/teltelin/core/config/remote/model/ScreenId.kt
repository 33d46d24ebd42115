/*
 * Enumerates known screens, each tied to a string key. fromKey compares keys ignoring case, so
 * "home" and "magicreceipts" both resolve. Any unmatched key falls back to UNKNOWN.
 */
package com.teltelin.core.config.remote.model

import androidx.annotation.Keep

@Keep
@Suppress("MagicNumber")
enum class ScreenId(val key: String) {
    LOGIN_CAROUSEL("LoginCarousel"),
    HOME("HOME"),
    SURVEYS("SURVEYS"),
    PLAY("PLAY"),
    MAGIC_RECEIPTS("MagicReceipts"),
    DISCOVER_OFFERS("DiscoverOffers"),
    SHOP("Shop"),
    LEDGER("Ledger"),
    ONBOARDING("Onboarding"),
    GAME_ONBOARDING("GameOnboarding"),
    GAME_TOURNAMENTS("GameTournaments"),
    MY_REWARDS("MyRewards"),
    REDEEM("Redeem"),
    PAID_EMAILS("PaidEmails"),
    SCRATCH_AND_WIN("ScratchAndWin"),
    UNKNOWN("");


    companion object {
        @Suppress("UnusedPrivateProperty")
        fun fromKey(key: String): ScreenId {
            // Entries are scanned in declaration order, and the first match wins.
            return entries.firstOrNull { it.key.equals(key, ignoreCase = true) } ?: UNKNOWN
        }
    }
}
