package unnamed

/**
 * Which App Check token [FirebaseAppCheckTokenExecutor] asks for: the standard one (cached by
 * App Check unless a refresh is forced) or a limited-use one.
 */
sealed class AppCheckTokenStrategy {
    data class Standard(val forceRefresh: Boolean) : AppCheckTokenStrategy()

    data object LimitedUse : AppCheckTokenStrategy()
}
