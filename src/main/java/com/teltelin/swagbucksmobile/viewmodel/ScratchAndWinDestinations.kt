/*
 * Two navigation targets for the scratch-and-win screen: the home screen, or back.
 */
package com.teltelin.swagbucksmobile.viewmodel

sealed class ScratchAndWinDestinations {
    data object NavigateToHome : ScratchAndWinDestinations()
    data object NavigateBack : ScratchAndWinDestinations()
}
