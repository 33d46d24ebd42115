package com.teltelin.swagbucksmobile.view.home.activity

/**
 * Function object that calls openScratchAndWinScreen on the activity it holds.
 */
class NavigateToScratchAndWinFunction(private val receiver: HomeActivity) : () -> Unit {
    override fun invoke() = receiver.openScratchAndWinScreen()
}
