/*
 * Supplies a navigation-graph navigator whose destinations can carry their own animation settings.
 * It extends the library's graph navigator and registers under the name "navigation". Each
 * destination it creates is an AnimatedDestination: a NavGraph with five optional functions. Each
 * function takes the transition scope for a back-stack entry and returns an enter, exit or size
 * transition. The functions are kept in public fields, and the getters and setters read and write
 * those fields directly, with no checks or defaults.
 */
package unnamed;

import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.Navigator;
import androidx.navigation.NavigatorProvider;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.animation.SizeTransform;
import androidx.navigation.NavBackStackEntry;

/**
 * Only the navigator's own code is shown; its registration comes from the annotation above.
 */
@Navigator.Name("navigation")
@StabilityInferred(parameters = 0)
public final class AnimatedNavigator extends NavGraphNavigator {
    public static final int $stable = 8;

    /**
     * A graph that carries animation callbacks. All five callback fields start as null and stay
     * null until a setter or a direct field write fills them in.
     */
    @StabilityInferred(parameters = 0)
    public static final class AnimatedDestination extends NavGraph {
        public static final int $stable = 8;

        /**
         * Callers must treat null as "no transition set on this destination".
         */
        @Nullable
        public Function1<androidx.compose.animation.AnimatedContentTransitionScope<NavBackStackEntry>, androidx.compose.animation.EnterTransition> enterTransition;

        /**
         * Takes the same scope as enterTransition but yields an ExitTransition, so the two cannot
         * be swapped for each other.
         */
        @Nullable
        public Function1<androidx.compose.animation.AnimatedContentTransitionScope<NavBackStackEntry>, androidx.compose.animation.ExitTransition> exitTransition;

        /**
         * The pop pair has the same types as the forward pair: popEnterTransition yields an
         * EnterTransition and popExitTransition an ExitTransition.
         */
        @Nullable
        public Function1<androidx.compose.animation.AnimatedContentTransitionScope<NavBackStackEntry>, androidx.compose.animation.EnterTransition> popEnterTransition;

        @Nullable
        public Function1<androidx.compose.animation.AnimatedContentTransitionScope<NavBackStackEntry>, androidx.compose.animation.ExitTransition> popExitTransition;

        /**
         * Like the transitions, null unless set; nothing here supplies a default.
         */
        @Nullable
        public Function1<androidx.compose.animation.AnimatedContentTransitionScope<NavBackStackEntry>, SizeTransform> sizeTransform;

        /**
         * Binds the destination to the navigator that creates it.
         */
        public AnimatedDestination(@NotNull Navigator<? extends NavGraph> navigator) {
            // Passing the navigator to NavGraph ties this destination to the navigator type that
            // created it.
            super(navigator);
        }

        @Nullable
        public final Function1<androidx.compose.animation.AnimatedContentTransitionScope<NavBackStackEntry>, androidx.compose.animation.EnterTransition> getEnterTransition() {
            // Returns the field as stored. An unset value comes back as null, with no fallback to
            // another transition.
            return this.enterTransition;
        }

        @Nullable
        public final Function1<androidx.compose.animation.AnimatedContentTransitionScope<NavBackStackEntry>, androidx.compose.animation.ExitTransition> getExitTransition() {
            return this.exitTransition;
        }

        @Nullable
        public final Function1<androidx.compose.animation.AnimatedContentTransitionScope<NavBackStackEntry>, androidx.compose.animation.EnterTransition> getPopEnterTransition() {
            // Returns only the pop-specific value. Nothing here falls back to enterTransition when
            // this is null.
            return this.popEnterTransition;
        }

        @Nullable
        public final Function1<androidx.compose.animation.AnimatedContentTransitionScope<NavBackStackEntry>, androidx.compose.animation.ExitTransition> getPopExitTransition() {
            return this.popExitTransition;
        }

        @Nullable
        public final Function1<androidx.compose.animation.AnimatedContentTransitionScope<NavBackStackEntry>, SizeTransform> getSizeTransform() {
            return this.sizeTransform;
        }

        public final void setEnterTransition(@Nullable Function1<androidx.compose.animation.AnimatedContentTransitionScope<NavBackStackEntry>, androidx.compose.animation.EnterTransition> function1) {
            // Overwrites any earlier value. Passing null clears it.
            this.enterTransition = function1;
        }

        public final void setExitTransition(@Nullable Function1<androidx.compose.animation.AnimatedContentTransitionScope<NavBackStackEntry>, androidx.compose.animation.ExitTransition> function1) {
            this.exitTransition = function1;
        }

        public final void setPopEnterTransition(@Nullable Function1<androidx.compose.animation.AnimatedContentTransitionScope<NavBackStackEntry>, androidx.compose.animation.EnterTransition> function1) {
            this.popEnterTransition = function1;
        }

        public final void setPopExitTransition(@Nullable Function1<androidx.compose.animation.AnimatedContentTransitionScope<NavBackStackEntry>, androidx.compose.animation.ExitTransition> function1) {
            this.popExitTransition = function1;
        }

        public final void setSizeTransform(@Nullable Function1<androidx.compose.animation.AnimatedContentTransitionScope<NavBackStackEntry>, SizeTransform> function1) {
            // Stored as is; like the other setters, a later call replaces the earlier function.
            this.sizeTransform = function1;
        }
    }

    public AnimatedNavigator(@NotNull NavigatorProvider navigatorProvider) {
        // Hands the provider to NavGraphNavigator, so the parent class keeps its usual graph
        // navigation behaviour. This class only changes which destination type is created.
        super(navigatorProvider);
    }

    // Creates the destination type handled by this navigator.
    @Override
    @NotNull
    public NavGraph createDestination() {
        // Each call returns a new destination bound to this navigator; no instance is reused.
        return new AnimatedDestination(this);
    }
}
