/*
 * Home navigation target that opens a web screen by config screen id, URL and title, optionally
 * clearing the back stack.
 */
package com.teltelin.swagbucksmobile.viewmodel

import com.teltelin.core.config.remote.model.ScreenId

sealed class HomeActivityDestination {
    data class OpenWebScreen(
        val appConfigScreenId: ScreenId,
        val url: String,
        val title: String,
        val clearBackStack: Boolean = false,
    ) : HomeActivityDestination()
}
