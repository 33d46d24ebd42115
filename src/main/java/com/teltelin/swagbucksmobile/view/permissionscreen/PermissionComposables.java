package com.teltelin.swagbucksmobile.view.permissionscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import unnamed.PermissionComponentKt;

/**
 * Holds one cached composable lambda per permission screen, each showing PermissionComponent for
 * one PermissionsData entry.
 */
public final class PermissionComposables {
    @NotNull
    public static final PermissionComposables INSTANCE = new PermissionComposables();
    @NotNull
    public static Function2<Composer, Integer, Unit> location2Content = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-2040524980, false, (Function2<Composer, Integer, Unit>) (composer, i) -> renderLocation2(composer, (int) i));
    @NotNull
    public static Function2<Composer, Integer, Unit> backgroundLocationContent = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1106701594, false, (Function2<Composer, Integer, Unit>) (composer, i) -> renderBackgroundLocation(composer, (int) i));
    @NotNull
    public static Function2<Composer, Integer, Unit> notificationsContent = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1135033303, false, (Function2<Composer, Integer, Unit>) (composer, i) -> renderNotifications(composer, (int) i));
    @NotNull
    public static Function2<Composer, Integer, Unit> cameraContent = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1166294571, false, (Function2<Composer, Integer, Unit>) (composer, i) -> renderCamera(composer, (int) i));

    @NotNull
    public final Function2<Composer, Integer, Unit> getLocation2Content() {
        return location2Content;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getBackgroundLocationContent() {
        return backgroundLocationContent;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getNotificationsContent() {
        return notificationsContent;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getCameraContent() {
        return cameraContent;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public static final Unit renderLocation2(Composer composer, int i) {
        // Bits 0 and 1 of i carry change state. A value of 2 in those bits means nothing changed,
        // so the body can be skipped; i & 1 is passed along to shouldExecute.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing is only recorded while a trace is running; the string names the Kotlin
                // source location for trace output.
                ComposerKt.traceEventStart(-2040524980, i, -1, "com.teltelin.swagbucksmobile.view.permissionscreen.ComposableSingletons$PermissionComponentKt.lambda$-2040524980.<anonymous> (PermissionComponent.kt:204)");
            }
            // 6 and 2 are the changed and default masks for PermissionComponent; 2 marks the
            // second argument, passed as null, as using its default.
            PermissionComponentKt.PermissionComponent(PermissionsData.Location.INSTANCE, null, composer, 6, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipped, the composer moves past this group so the earlier output stays.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public static final Unit renderBackgroundLocation(Composer composer, int i) {
        // Same skip rule as renderLocation2: low bits equal to 2 mean the body is skipped.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1106701594, i, -1, "com.teltelin.swagbucksmobile.view.permissionscreen.ComposableSingletons$PermissionComponentKt.lambda$1106701594.<anonymous> (PermissionComponent.kt:212)");
            }
            // Same masks as renderLocation2; only the PermissionsData entry differs.
            PermissionComponentKt.PermissionComponent(PermissionsData.BackgroundLocation.INSTANCE, null, composer, 6, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public static final Unit renderNotifications(Composer composer, int i) {
        // Same skip rule: low bits equal to 2 skip recomposition.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1135033303, i, -1, "com.teltelin.swagbucksmobile.view.permissionscreen.ComposableSingletons$PermissionComponentKt.lambda$1135033303.<anonymous> (PermissionComponent.kt:196)");
            }
            // The null second argument uses its default, as marked by the mask 2.
            PermissionComponentKt.PermissionComponent(PermissionsData.Notifications.INSTANCE, null, composer, 6, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public static final Unit renderCamera(Composer composer, int i) {
        // Same skip rule: low bits equal to 2 skip recomposition.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1166294571, i, -1, "com.teltelin.swagbucksmobile.view.permissionscreen.ComposableSingletons$PermissionComponentKt.lambda$1166294571.<anonymous> (PermissionComponent.kt:220)");
            }
            // Shows the camera entry, with the same masks as the other screens.
            PermissionComponentKt.PermissionComponent(PermissionsData.Camera.INSTANCE, null, composer, 6, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
