/*
 * Creates navigation deep links by running a caller's configuration lambda on a
 * NavDeepLinkDslBuilder and then building it; the typed variants also pass a route class and base
 * path.
 */
package unnamed

import androidx.navigation.NavDeepLink
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavType
import kotlin.reflect.KClass
import kotlin.reflect.KType

@TypedRouteApi
fun <T : Any> createDeepLink(
    route: KClass<T>,
    basePath: String,
    typeMap: Map<KType, NavType<*>> = MapUtils2.empty(),
    deepLinkBuilder: (NavDeepLinkDslBuilder) -> Unit
): NavDeepLink {
    // The lambda runs before build(), so everything it sets ends up in the returned link.
    return NavDeepLinkDslBuilder(basePath, route, typeMap)
        .apply { deepLinkBuilder.invoke(this) }
        .build()
}

@TypedRouteApi
fun <T : Any> createDeepLinkWithoutTypes(
    route: KClass<T>,
    basePath: String,
    deepLinkBuilder: (NavDeepLinkDslBuilder) -> Unit
): NavDeepLink {
    return buildDeepLink(route, basePath, deepLinkBuilder = deepLinkBuilder)
}

inline fun <reified T : Any> createDeepLinkForType(
    basePath: String,
    typeMap: Map<KType, NavType<*>> = MapUtils2.empty(),
    noinline deepLinkBuilder: (NavDeepLinkDslBuilder) -> Unit = EmptyDeepLinkBuilder
): NavDeepLink {
    // T::class is available because T is reified, so callers name the route only as a type
    // argument.
    return buildDeepLink(T::class, basePath, typeMap, deepLinkBuilder)
}

fun createBasicDeepLink(
    deepLinkBuilder: (NavDeepLinkDslBuilder) -> Unit
): NavDeepLink {
    return NavDeepLinkDslBuilder()
        .apply { deepLinkBuilder.invoke(this) }
        .build()
}
