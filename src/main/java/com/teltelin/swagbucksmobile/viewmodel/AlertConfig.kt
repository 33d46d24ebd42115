package com.teltelin.swagbucksmobile.viewmodel

/**
 * Texts configured for the paywall (type 26) and tricky-copy (type 24) swagcode alerts; an alert
 * of either type is listed only while its text is set.
 */
object AlertConfig {
    @JvmField
    var type24Text: String? = null

    @JvmField
    var type26Text: String? = null
}
