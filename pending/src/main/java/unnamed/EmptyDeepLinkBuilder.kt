package unnamed

import androidx.navigation.NavDeepLinkDslBuilder

/** Default deep link configuration that leaves the builder untouched. */
object EmptyDeepLinkBuilder : (NavDeepLinkDslBuilder) -> Unit {
    /**
     * Does nothing, so invoking it leaves every builder setting as it was.
     */
    fun configure(builder: NavDeepLinkDslBuilder) {}

    override fun invoke(builder: NavDeepLinkDslBuilder) {
        configure(builder = builder)
    }
}
