package unnamed;

import androidx.navigation.t;
import androidx.navigation.u;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Only the navigator's own code is shown; its registration comes from the annotation above.
 */
@t.b("navigation")
@InferredStability(parameters = 0)
public final class AnimatedNavigator extends androidx.navigation.m {
    public static final int $stable = 8;

    @InferredStability(parameters = 0)
    public static final class AnimatedDestination extends androidx.navigation.l {
        public static final int $stable = 8;

        /**
         * Callers must treat null as "no transition set on this destination".
         */
        @Nullable
        public Function1<androidx.compose.animation.c<BackStackEntry>, androidx.compose.animation.f> enterTransition;

        @Nullable
        public Function1<androidx.compose.animation.c<BackStackEntry>, androidx.compose.animation.g> exitTransition;

        @Nullable
        public Function1<androidx.compose.animation.c<BackStackEntry>, androidx.compose.animation.f> popEnterTransition;

        @Nullable
        public Function1<androidx.compose.animation.c<BackStackEntry>, androidx.compose.animation.g> popExitTransition;

        /**
         * Like the transitions, null unless set; nothing here supplies a default.
         */
        @Nullable
        public Function1<androidx.compose.animation.c<BackStackEntry>, ContentSizeTransform> sizeTransform;

        /**
         * Binds the destination to the navigator that creates it.
         */
        public AnimatedDestination(@NotNull t<? extends androidx.navigation.l> navigator) {
            super(navigator);
        }

        @Nullable
        public final Function1<androidx.compose.animation.c<BackStackEntry>, androidx.compose.animation.f> getEnterTransition() {
            return this.enterTransition;
        }

        @Nullable
        public final Function1<androidx.compose.animation.c<BackStackEntry>, androidx.compose.animation.g> getExitTransition() {
            return this.exitTransition;
        }

        @Nullable
        public final Function1<androidx.compose.animation.c<BackStackEntry>, androidx.compose.animation.f> getPopEnterTransition() {
            return this.popEnterTransition;
        }

        @Nullable
        public final Function1<androidx.compose.animation.c<BackStackEntry>, androidx.compose.animation.g> getPopExitTransition() {
            return this.popExitTransition;
        }

        @Nullable
        public final Function1<androidx.compose.animation.c<BackStackEntry>, ContentSizeTransform> getSizeTransform() {
            return this.sizeTransform;
        }

        public final void setEnterTransition(@Nullable Function1<androidx.compose.animation.c<BackStackEntry>, androidx.compose.animation.f> function1) {
            this.enterTransition = function1;
        }

        public final void setExitTransition(@Nullable Function1<androidx.compose.animation.c<BackStackEntry>, androidx.compose.animation.g> function1) {
            this.exitTransition = function1;
        }

        public final void setPopEnterTransition(@Nullable Function1<androidx.compose.animation.c<BackStackEntry>, androidx.compose.animation.f> function1) {
            this.popEnterTransition = function1;
        }

        public final void setPopExitTransition(@Nullable Function1<androidx.compose.animation.c<BackStackEntry>, androidx.compose.animation.g> function1) {
            this.popExitTransition = function1;
        }

        public final void setSizeTransform(@Nullable Function1<androidx.compose.animation.c<BackStackEntry>, ContentSizeTransform> function1) {
            this.sizeTransform = function1;
        }
    }

    public AnimatedNavigator(@NotNull u navigatorProvider) {
        super(navigatorProvider);
    }

    // Creates the destination type handled by this navigator.
    @Override
    @NotNull
    public androidx.navigation.l c() {
        // Each call returns a new destination bound to this navigator; no instance is reused.
        return new AnimatedDestination(this);
    }
}
