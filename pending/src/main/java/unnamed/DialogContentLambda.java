package unnamed;

import kotlin.Unit;

/** Composable content that only emits trace events. */
public final class DialogContentLambda implements ComposableFunction3 {
    /**
     * Draws nothing: render only emits trace start and end events when tracing is active.
     */
    public static final DialogContentLambda INSTANCE = new DialogContentLambda();

    @Composable
    public final void render(NavEntry it, Composer $composer, int $changed) {
        if (ComposeRuntimeTrace.isTraceInProgress()) {
            ComposeRuntimeTrace.traceEventStart(-1092249270, $changed, -1, "androidx.navigation.compose.ComposableSingletons$DialogNavigatorKt.lambda$-1092249270.<anonymous> (DialogNavigator.kt:58)");
        }
        if (ComposeRuntimeTrace.isTraceInProgress()) {
            ComposeRuntimeTrace.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Any Number is accepted as the third argument; the call always returns Unit.
        render((NavEntry) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
