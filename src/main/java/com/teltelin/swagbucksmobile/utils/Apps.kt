/*
 * Names the app variants and tests whether FLAVOR_NAME is among given ones.
 */
package com.teltelin.swagbucksmobile.utils

enum class Apps {
    EasyBucks,
    InboxDollars,
    PollPay,
    Swagbucks,
    Upromise;

    fun ifIsOneOf(vararg apps: Apps, function: (() -> Unit)? = null): Boolean {
        // valueOf throws when FLAVOR_NAME matches no entry.
        if (apps.contains(Apps.valueOf(FLAVOR_NAME))) {
            function?.invoke()
            return true
        }
        return false
    }
}
