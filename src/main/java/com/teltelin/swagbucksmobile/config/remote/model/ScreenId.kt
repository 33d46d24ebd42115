/*
 * Lists the screens that configuration can name, each with the string key used to look it up.
 */
package com.teltelin.swagbucksmobile.config.remote.model

import androidx.annotation.Keep

@Keep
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
    /**
     * fromKey returns UNKNOWN when no other key matches.
     */
    UNKNOWN("");

    companion object {
        fun fromKey(key: String): ScreenId {
            // The match ignores case, so "home" and "HOME" both resolve to HOME, and the first
            // match in declaration order wins.
            return entries.find { it.key.equals(key, ignoreCase = true) } ?: UNKNOWN
        }
    }
}
