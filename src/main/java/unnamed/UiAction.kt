package unnamed

/**
 * A one-off action a view model hands to its screen through [BaseViewModel.uiActionFlow]
 * (analytics events, verification steps, ...).
 */
abstract class UiAction
