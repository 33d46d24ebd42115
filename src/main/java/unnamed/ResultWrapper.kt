package unnamed

/** What [GetSwagUpDataUseCase] answers: the member's SwagUps, or a failure. */
sealed class ResultWrapper {
    data class SwagUpSuccess(val data: List<MenuItemData>) : ResultWrapper()

    data class SwagUpFailure(val message: String?) : ResultWrapper()
}
