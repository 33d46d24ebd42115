/*
 * Contract for drawing a game flow's state as Compose content and releasing that state afterwards;
 * renderContent takes an explicit Composer and change mask, following the Compose compiler's
 * calling convention.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import org.jetbrains.annotations.Nullable;

public interface GameFlowRenderer {
    void release(@NotNull Object state);

    @Composable
    void renderContent(@NotNull Object state, @NotNull Function2<? super Composer, ? super Integer, Unit> flowStepModifier, @Nullable Composer $composer, int $changed);
}
