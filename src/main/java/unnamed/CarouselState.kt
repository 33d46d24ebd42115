package unnamed

/** The web promo carousel of the entry screen. */
sealed class CarouselState {
    object Hidden : CarouselState()

    data class Content(val url: String, val isLoading: Boolean) : CarouselState()
}
