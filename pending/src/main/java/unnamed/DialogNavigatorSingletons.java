/*
 * Holds one shared composable lambda for dialog content, built once in a static field from
 * DialogContentLambda.INSTANCE and handed out through getDialogContent.
 */
package unnamed;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function3;

public final class DialogNavigatorSingletons {

    @NotNull
    public static final DialogNavigatorSingletons INSTANCE = new DialogNavigatorSingletons();

    /**
     * One shared lambda reused by every dialog entry; the number is its key, also traced by
     * DialogContentLambda.
     */
    @NotNull
    public static Function3<NavBackStackEntry, Composer, Integer, Unit> dialogContent =
            (Function3<NavBackStackEntry, Composer, Integer, Unit>) ComposableLambdaKt.composableLambdaInstance(
            -1092249270, false,
            DialogContentLambda.INSTANCE
    );

    /**
     * Reads the static field, so callers get the same instance, and any reassignment of
     * dialogContent shows up in later calls.
     */
    @NotNull
    public final Function3<NavBackStackEntry, Composer, Integer, Unit> getDialogContent() {
        return dialogContent;
    }

}
