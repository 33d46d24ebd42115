/*
 * Adapts a composable body to Kotlin's three-argument function type so it can be passed around as
 * content. invoke unpacks the back stack entry, the composer and the change flags, then calls
 * render. render draws no UI; it only opens and closes a trace section when tracing is active.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function3;

/** Composable content that only emits trace events. */
public final class DialogContentLambda implements Function3 {
    /**
     * The lambda holds no state, so one shared object serves every caller.
     */
    public static final DialogContentLambda INSTANCE = new DialogContentLambda();

    @Composable
    public final void render(NavBackStackEntry it, Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1092249270, $changed, -1, "androidx.navigation.compose.ComposableSingletons$DialogNavigatorKt.lambda$-1092249270.<anonymous> (DialogNavigator.kt:58)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        render((NavBackStackEntry) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
