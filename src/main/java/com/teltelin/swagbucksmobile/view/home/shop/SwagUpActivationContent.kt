package com.teltelin.swagbucksmobile.view.home.shop

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import unnamed.MerchantSwagUpState
import unnamed.SwagUpComposables
import unnamed.SwagUpActivation as SwagUpState

/** The store page's view model, as the content below reaches it through the page. */
internal fun shopViewModelOf(activity: MerchantDetailActivity) = activity.shopViewModel

/**
 * The store page's SwagUp (the page's swagUpComposeView): its offer, and the answer to an
 * activation asked from it.
 */
@Composable
fun SwagUpActivationContent(
    state: MerchantSwagUpState,
    activity: MerchantDetailActivity,
    modifier: Modifier = Modifier,
) {
            // The activation answer is null until an activation was asked, and again once it was
            // shown (reset below).
            val stateValue = shopViewModelOf(activity).activateSwagUpState.collectAsState(
                null
            ).value as SwagUpState?
            // Each callback looks the view model up again through the activity when it fires
            // instead of holding one instance.
            SwagUpComposables.SwagUpDialog(
                modifier = modifier,
                swagUp = state,
                swagUpState = stateValue,
                uniqueId = "activate_swagup_MDS",
                onDismiss = null,
                onSwagUpActivate = { amount ->
                    shopViewModelOf(activity).activateSwagUp(amount)
                },
                onResetSwagUpState = {
                    shopViewModelOf(activity).resetActivateSwagUpState()
                },
            )
}
