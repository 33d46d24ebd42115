package com.teltelin.swagbucksmobile.view.home.shop

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import unnamed.ComposeTracer
import unnamed.StateCollector
import unnamed.SwagUpComposables
import unnamed.SwagUpState

class SwagUpActivationContent(
    private val modifier: Modifier,
    private val activity: MerchantDetailActivity
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        renderSwagUp(composer, changed)
    }

    fun renderSwagUp(composer: Composer, changed: Int) {
        // Runs the body unless the changed flags mark the inputs as unchanged and the composer is
        // skipping; only then does it skip to the group end.
        if ((changed and 0xB) != 2 || !composer.skipping) {
            // The collected value is cast to SwagUpState, so a null or other value in the state
            // throws here.
            val stateValue = StateCollector.collectAsState(
                shopViewModelOf(activity).activateSwagUpState,
                null,
                composer,
                8,
                1
            ).value as SwagUpState
            // Each callback looks the view model up again through the activity when it fires
            // instead of holding one instance.
            SwagUpComposables.SwagUpDialog(
                modifier = modifier,
                swagUpState = stateValue,
                uniqueId = "activate_swagup_MDS",
                onDismiss = null,
                onSwagUpActivate = { amount ->
                    shopViewModelOf(activity).activateSwagUp(amount)
                },
                onResetSwagUpState = {
                    shopViewModelOf(activity).resetActivateSwagUpState()
                },

                composer = composer,
                i = 384,
                i2 = 8
            )
            // Returning here keeps the skip call below for the skipped path only.
            return
        }
        ComposeTracer.skipToGroupEnd(
            composer,
            "com.teltelin.swagbucksmobile.view.home.shop.MerchantDetailActivity\$initUI\$1\$1\$1",
            "invoke"
        )
    }
}
