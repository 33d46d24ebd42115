/*
 * Holds a singleton composable lambda that draws a linear progress indicator with default
 * arguments. The static initializer creates INSTANCE and wraps moreGamesContent$lambda$0 with
 * composableLambdaInstance. getLambdaContent returns that wrapper to the callers that place it in
 * a composition.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class MoreGamesComposables {
   @NotNull
   public static final MoreGamesComposables INSTANCE;
   @NotNull
   public static Function2<Composer, Integer, Unit> lambdaContent;

   static {
      MoreGamesComposables instance = new MoreGamesComposables();
      INSTANCE = instance;
      // Built once when the class loads, so every caller shares the same lambda object.
      lambdaContent = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1697131334, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> moreGamesContent$lambda$0(composer, (int) changed));
   }

   @ComposableTarget(
      applier = "androidx.compose.ui.UiComposable"
   )
   @Composable
   public static final Unit moreGamesContent$lambda$0(Composer $composer, int $changed) {
      // The low two bits of $changed decide execution. When they equal 2 and skipping is allowed,
      // the else branch calls skipToGroupEnd and keeps the previous output.
      if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
         // The start and end trace calls are guarded by the same check, so the events stay paired.
         if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventStart(1697131334, $changed, -1,
                  "com.teltelin.swagbucksmobile.view.home.discover.games.ui.ComposableSingletons$MoreGamesRefactoredKt.lambda$1697131334.<anonymous> (MoreGamesRefactored.kt:182)");
         }
         // The trailing integer is a defaults mask, so the indicator uses its own default
         // parameters.
         LinearProgressIndicatorKt.INSTANCE.Indicator(null, 0.0F, 0.0F, null, 0L, $composer, 196608, 31);
         if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   @NotNull
   public final Function2<Composer, Integer, Unit> getLambdaContent() {
      return lambdaContent;
   }
}
