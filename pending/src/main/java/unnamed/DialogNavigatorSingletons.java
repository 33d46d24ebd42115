package unnamed;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class DialogNavigatorSingletons {

    @NotNull
    public static final DialogNavigatorSingletons INSTANCE = new DialogNavigatorSingletons();

    /**
     * One shared lambda reused by every dialog entry; the number is its key, also traced by
     * DialogContentLambda.
     */
    @NotNull
    public static ComposableFunction3<NavEntry, Composer, Integer, Unit> dialogContent =
            (ComposableFunction3<NavEntry, Composer, Integer, Unit>) ComposableLambdaFactory.create(
            -1092249270, false,
            DialogContentLambda.INSTANCE
    );

    @NotNull
    public final ComposableFunction3<NavEntry, Composer, Integer, Unit> getDialogContent() {
        return dialogContent;
    }

}
