/*
 * Receives HomeActivityDestination values from a flow. For OpenWebScreen, it looks up the
 * remote-config Screen by appConfigScreenId and has homeNavigator open a web screen with it, plus
 * the url, title and back-stack flag.
 */
package com.teltelin.swagbucksmobile.view.home.activity

import com.teltelin.core.config.remote.model.Screen
import com.teltelin.swagbucksmobile.viewmodel.HomeActivityDestination
import kotlinx.coroutines.flow.FlowCollector

class OpenWebScreenCollector(val activity: HomeActivity) : FlowCollector<HomeActivityDestination> {
    override suspend fun emit(value: HomeActivityDestination) {
        openWebScreen(value)
    }

    private fun openWebScreen(destination: HomeActivityDestination) {
        when (destination) {
            is HomeActivityDestination.OpenWebScreen -> {
                // The lookup may return null; that null is passed to navigateToWebScreen
                // unchanged.
                val screen: Screen? = activity.remoteConfigManager.getScreen(destination.appConfigScreenId)
                activity.homeNavigator.navigateToWebScreen(
                    activity,
                    screen,
                    destination.url,
                    destination.title,
                    destination.clearBackStack
                )
            }
        }
    }
}
