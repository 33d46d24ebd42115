/*
 * Static entry points that build a NavGraph from a NavigatorStore and a builder lambda. Each
 * overload forwards its arguments unchanged, to NavGraphBuilderIds for integer resource ids or to
 * NavGraphBuilderRoutes for class keys, objects or strings. Every $default variant takes the same
 * arguments plus a mask and a marker. It forwards to the matching $default method on the same
 * target, which fills in the omitted arguments.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.navigation.NavGraph;
import androidx.navigation.NavType;

import org.jetbrains.annotations.NotNull;
import kotlin.Deprecated;
import kotlin.ReplaceWith;
import androidx.annotation.IdRes;
import org.jetbrains.annotations.Nullable;

public final class NavGraphBuilderKt2 {
    @Deprecated(message = "Use routes to create your NavGraph instead", replaceWith = @ReplaceWith(expression = "createGraph(startDestination = startDestination.toString(), route = id.toString()) { builder.invoke() }", imports = {}))
    @NotNull
    public static final NavGraph createGraph(@NotNull NavigatorStore provider, @IdRes int id, @IdRes int startDestination,
            @NotNull Function1<? super NavGraphBuilder, Unit> builder) {
        // Deprecated in favour of routes; the suggested replacement turns both ids into strings
        // with toString and passes the builder through.
        return NavGraphBuilderIds.createGraph(provider, id, startDestination, builder);
    }

    @NotNull
    public static final NavGraph createGraph(@NotNull NavigatorStore provider, @NotNull KClassKey<?> startDestination, @Nullable KClassKey<?> route,
            @NotNull Map<KTypeKey, NavType<?>> typeMap, @NotNull Function1<? super NavGraphBuilder, Unit> builder) {
        // route may be null, and typeMap is passed through for the routes builder.
        return NavGraphBuilderRoutes.createGraph(provider, startDestination, route, typeMap, builder);
    }

    @NotNull
    public static final NavGraph createGraph(@NotNull NavigatorStore provider, @NotNull Object startDestination, @Nullable KClassKey<?> route,
            @NotNull Map<KTypeKey, NavType<?>> typeMap, @NotNull Function1<? super NavGraphBuilder, Unit> builder) {
        // Java picks between this Object overload and the KClassKey one by the static type at the
        // call site. A KClassKey-typed argument always binds to the KClassKey overload.
        return NavGraphBuilderRoutes.createGraph(provider, startDestination, route, typeMap, builder);
    }

    @NotNull
    public static final NavGraph createGraph(@NotNull NavigatorStore provider, @NotNull String startDestination, @Nullable String route,
            @NotNull Function1<? super NavGraphBuilder, Unit> builder) {
        // String routes take no type map.
        return NavGraphBuilderRoutes.createGraph(provider, startDestination, route, builder);
    }

    // Default-argument bridges: the mask marks which arguments the caller left out.
    public static NavGraph createGraph$default(NavigatorStore provider, int id, int startDestination, Function1 builder, int mask, Object marker) {
        // Mask and marker are forwarded exactly as received, so the target alone decides which
        // defaults apply.
        return NavGraphBuilderIds.createGraph$default(provider, id, startDestination, builder, mask, marker);
    }

    public static NavGraph createGraph$default(NavigatorStore provider, KClassKey startDestination, KClassKey route, Map typeMap, Function1 builder, int mask, Object marker) {
        return NavGraphBuilderRoutes.createGraph$default(provider, startDestination, route, typeMap, builder, mask, marker);
    }

    public static NavGraph createGraph$default(NavigatorStore provider, Object startDestination, KClassKey route, Map typeMap, Function1 builder, int mask, Object marker) {
        return NavGraphBuilderRoutes.createGraph$default(provider, startDestination, route, typeMap, builder, mask, marker);
    }

    public static NavGraph createGraph$default(NavigatorStore provider, String startDestination, String route, Function1 builder, int mask, Object marker) {
        return NavGraphBuilderRoutes.createGraph$default(provider, startDestination, route, builder, mask, marker);
    }
}
