package unnamed

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * Promo pages waiting to be shown on a bottom tab: the tab's screen collects the address for its
 * tab and clears it once loaded. The home screen starts the receiver while it is resumed and
 * stops it when it goes away, which drops what was not shown. Nothing in the tree posts a promo
 * yet, so the tabs see none.
 */
@Singleton
class PromoContentReceiver @Inject constructor() {
    private val pending = MutableStateFlow<Map<BottomNavTab, String>>(emptyMap())
    private var started = false

    fun start() {
        started = true
    }

    fun stop() {
        started = false
        pending.value = emptyMap()
    }

    fun observePromo(tab: BottomNavTab): Flow<String> = pending.map { it[tab] }.filterNotNull()

    fun clearPromo(tab: BottomNavTab) {
        pending.update { it - tab }
    }
}
