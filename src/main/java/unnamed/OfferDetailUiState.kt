package unnamed

/** What the offer detail screen shows: loading, the loaded offer, or an error to dismiss. */
sealed class OfferDetailUiState {
    object IdleState : OfferDetailUiState()

    data class LoadedState(private val offer: GameOffer) : OfferDetailUiState() {
        fun getOffer(): GameOffer = offer
    }

    data class ErrorState(private val message: ErrorMessage) : OfferDetailUiState() {
        fun getMessage(): ErrorMessage = message
    }
}
