/*
 * Static entry points for building navigation graphs, each forwarding its arguments unchanged to
 * the matching NavHelper method with no logic of its own. One takes an integer destination id, one
 * a start route string, and two take a map with KType keys and NavType values.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.IdRes;
import androidx.navigation.NavGraphBuilder;
import kotlin.Deprecated;
import kotlin.ReplaceWith;
import kotlin.reflect.KType;

public final class ActivityNavKt {
    /**
     * Identifies the start destination by an id resource; the deprecation steers callers to the
     * route form that activityRoute below takes.
     */
    @Deprecated(
        message = "Use routes to build your ActivityDestination instead",
        replaceWith = @ReplaceWith(
            expression = "activity(route = id.toString()) { builder.invoke() }",
            imports = {}
        )
    )
    public static final void activity(@NotNull NavGraphBuilder graphBuilder, @IdRes int startId, @NotNull Function1<? super androidx.navigation.ActivityNavigatorDestinationBuilder, Unit> builder) {
        NavHelper.activity(graphBuilder, startId, builder);
    }

    public static final void activityRoute(@NotNull NavGraphBuilder graphBuilder, @NotNull String startRoute, @NotNull Function1<? super androidx.navigation.ActivityNavigatorDestinationBuilder, Unit> builder) {
        NavHelper.activityRoute(graphBuilder, startRoute, builder);
    }

    /**
     * Untyped overload: the int and Object are handed to NavHelper without being read here.
     */
    public static void destinationsWithDefault(NavGraphBuilder navGraphBuilder, Map map, Function1 function1, int i, Object obj) {
        NavHelper.destinationsWithDefault(navGraphBuilder, map, function1, i, obj);
    }

    public static final <T> void destinationsWith(NavGraphBuilder navGraphBuilder, Map<KType, androidx.navigation.NavType<?>> map, Function1<? super androidx.navigation.ActivityNavigatorDestinationBuilder, Unit> function1) {
        NavHelper.destinationsWith(navGraphBuilder, map, function1);
    }
}
