/*
 * Supplies three fixed pieces of composable content for input fields: an error-coloured message
 * for an invalid email, an error-coloured message for a password under 8 characters, and a tinted
 * dismiss icon labelled for clearing text. Each static body method is wrapped once by
 * ComposableLambdaKt.composableLambdaInstance into a static Function2 field, and the getters on
 * the INSTANCE singleton hand those fields out. Callers pass the lambdas where a slot takes
 * composable content. Each body decides from $changed whether to emit its UI or skip, and brackets
 * the emission with optional tracing.
 */
package unnamed;

import com.teltelin.core.designsystem.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class InputFieldComposables {

    /**
     * Single shared instance through which the getters are reached; the class keeps no
     * per-instance state.
     */
    @NotNull
    public static final InputFieldComposables INSTANCE = new InputFieldComposables();

    /**
     * The key 376551845 matches the number clearTextIcon passes to traceEventStart; the lambda
     * only forwards the Composer and the unboxed Integer flags to clearTextIcon.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> clearIconLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(
            376551845, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> clearTextIcon(composer, (int) changed)
    );

    /**
     * Forwards to invalidEmailMessage; as with clearIconLambda, its key matches that method's
     * trace key.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> invalidEmailLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(
            -1323949287, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> invalidEmailMessage(composer, (int) changed)
    );

    /**
     * Forwards to passwordLengthMessage, with a key matching that method's trace key.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> shortPasswordLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(
            1580161150, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> passwordLengthMessage(composer, (int) changed)
    );

    /**
     * Returns the current value of the static field rather than a new wrapper, so repeated calls
     * yield the same object until the field is reassigned.
     */
    @NotNull
    public final Function2<Composer, Integer, Unit> getInvalidEmailLambda() {
        return invalidEmailLambda;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getShortPasswordLambda() {
        return shortPasswordLambda;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getClearIconLambda() {
        return clearIconLambda;
    }

    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    @Composable
    public static final Unit passwordLengthMessage(Composer $composer, int $changed) {
        // Skip check: with $changed = 2 the low two bits equal 2, so the first argument is false
        // and, with bit 0 clear, the composer may skip and the else branch runs. With $changed = 0
        // the first argument is true and the body runs.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            // Tracing happens only while a trace is active; traceEventEnd below is guarded the
            // same way, so start and end stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1580161150, $changed, -1,
                        "com.teltelin.swagbucksmobile.view.entry.components.ComposableSingletons$InputFieldKt.lambda$1580161150.<anonymous> (InputField.kt:199)");
            }

            // Draws the fixed message in the theme's error colour; the remaining null and zero
            // arguments leave the other styling unset.
            TextComposables.Text(
                    "Password must be at least 8 characters",
                    null,
                    ColorTokens.colors.error(),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    $composer,
                    6, 0,
                    131066
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            // Taken when the composer may skip; the group is skipped so the previously emitted
            // output stays in place.
            $composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }

    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    @Composable
    public static final Unit clearTextIcon(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(376551845, $changed, -1,
                        "com.teltelin.swagbucksmobile.view.entry.components.ComposableSingletons$InputFieldKt.lambda$376551845.<anonymous> (InputField.kt:125)");
            }

            // Loads the ic_dismiss drawable through the same composer and shows it tinted with
            // iconTint, with "Clear text" as its content description for accessibility.
            IconComposables.Icon(
                    PainterResources.painterResource(R.drawable.ic_dismiss, $composer, 0),
                    "Clear text",
                    null,
                    ColorTokens.colors.iconTint(),
                    $composer,
                    48, 4
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            $composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }

    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    @Composable
    public static final Unit invalidEmailMessage(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1323949287, $changed, -1,
                        "com.teltelin.swagbucksmobile.view.entry.components.ComposableSingletons$InputFieldKt.lambda$-1323949287.<anonymous> (InputField.kt:185)");
            }

            // Same layout as passwordLengthMessage, differing only in the message text and the
            // trace key.
            TextComposables.Text(
                    "Please enter a valid email address",
                    null,
                    ColorTokens.colors.error(),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    $composer,
                    6, 0,
                    131066
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            $composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
