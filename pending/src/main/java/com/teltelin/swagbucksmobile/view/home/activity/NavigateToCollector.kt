/*
 * Receives BottomNavRoute values from a flow and, for each TabNavigation route, hands its
 * destination id and arguments to the activity's navController through c0.
 */
package com.teltelin.swagbucksmobile.view.home.activity

import kotlinx.coroutines.flow.FlowCollector

class NavigateToCollector(val activity: HomeActivity) : FlowCollector<BottomNavRoute> {
    override suspend fun emit(value: BottomNavRoute) {
        navigateRoute(value)
    }

    private fun navigateRoute(route: BottomNavRoute) {
        when (route) {
            is BottomNavRoute.TabNavigation -> {
                activity.navController
                    .c0(route.destinationId, route.arguments)
            }
        }
    }
}
