/*
 * Passes refresh events from a Boolean flow to the view model, calling onRefreshDataEvent only for
 * true values.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class RefreshEventCollector(val gameViewModelRevamped: GameViewModelRevamped) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            gameViewModelRevamped.onRefreshDataEvent()
        }
    }
}
