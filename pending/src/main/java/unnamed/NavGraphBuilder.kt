package unnamed

import androidx.navigation.NavGraph
import androidx.navigation.NavigatorProvider
import androidx.annotation.IdRes

/**
 * Builds a [NavGraph] with the given id and start destination.
 */
@Deprecated(
    message = "Use routes to build your NavGraph instead",
    replaceWith = ReplaceWith("navigation(startDestination = startDestination.toString(), route = id.toString()) { builder.invoke() }")
)
/**
 * id defaults to 0. The builder block runs before build, so every destination it adds is part of
 * the returned graph.
 */
fun NavigatorProvider.navigationGraph(
    @IdRes id: Int = 0,
    @IdRes startDestination: Int,
    builder: NavGraphBuilder.() -> Unit
): NavGraph {
    val b = NavGraphBuilder(this, id, startDestination)
    b.builder()
    return b.build()
}

/**
 * Builds a nested graph with the given id and start destination and adds it to this builder.
 */
@Deprecated(
    message = "Use routes to build your nested NavGraph instead",
    replaceWith = ReplaceWith("navigation(startDestination = startDestination.toString(), route = id.toString()) { builder.invoke() }")
)
fun NavGraphBuilder.nestedNavigationGraph(
    @IdRes id: Int,
    @IdRes startDestination: Int,
    builder: NavGraphBuilder.() -> Unit
) {
    // The nested graph shares this builder's provider. It is added as a destination only after its
    // block has run.
    val nested = NavGraphBuilder(provider, id, startDestination)
    nested.builder()
    destination(nested)
}
