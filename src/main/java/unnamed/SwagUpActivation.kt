package unnamed

/** What [ActivateSwagUpUseCase] answers. */
sealed class SwagUpActivation {
    data object Success : SwagUpActivation()

    data class Failure(val message: String) : SwagUpActivation()
}
