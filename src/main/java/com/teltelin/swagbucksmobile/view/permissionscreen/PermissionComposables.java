/*
 * Holds four composable lambdas, one each for location, background location, notifications and
 * camera. Each lambda calls a render method that draws PermissionComponent for the matching
 * PermissionsData singleton. The lambdas are built once as static fields with
 * composableLambdaInstance and are read back through getters on INSTANCE. Every render method
 * follows one pattern: it skips when the change bits and the composer allow it. Otherwise it
 * brackets a single PermissionComponent call with trace markers while tracing is active, and it
 * always returns Unit.INSTANCE.
 */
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

public final class PermissionComposables {
    @NotNull
    public static final PermissionComposables INSTANCE = new PermissionComposables();
    /**
     * The key given to composableLambdaInstance equals the key renderLocation passes to
     * traceEventStart, and false is the tracked flag.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> locationContent = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-2040524980, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> renderLocation(composer, (int) changed));
    /**
     * Wraps renderBackgroundLocation; its key matches that method's trace start.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> backgroundLocationContent = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1106701594, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> renderBackgroundLocation(composer, (int) changed));
    /**
     * Wraps renderNotifications, built the same way as the other three.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> notificationsContent = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1135033303, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> renderNotifications(composer, (int) changed));
    /**
     * Wraps renderCamera, built the same way as the other three.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> cameraContent = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1166294571, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> renderCamera(composer, (int) changed));

    /**
     * Returns the shared static lambda, so every call yields the same instance.
     */
    @NotNull
    public final Function2<Composer, Integer, Unit> getLocationContent() {
        return locationContent;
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
    public static final Unit renderLocation(Composer composer, int changed) {
        // Bits 0 and 1 of changed carry change state. A value of 2 in those bits means nothing changed,
        // so the body can be skipped; changed & 1 is passed along to shouldExecute.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // Trace start and end are each guarded by isTraceInProgress, so nothing is recorded
            // when tracing is off.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2040524980, changed, -1, "com.teltelin.swagbucksmobile.view.permissionscreen.ComposableSingletons$PermissionComponentKt.lambda$-2040524980.<anonymous> (PermissionComponent.kt:204)");
            }
            // The incoming changed value is not forwarded; the trailing 6 and 2 are fixed on every
            // call.
            PermissionComponentKt.PermissionComponent(PermissionsData.Location.INSTANCE, null, composer, 6, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Leaves the earlier composed output in place without running the body.
            composer.skipToGroupEnd();
        }
        // Unit is returned on both the skip and the run paths.
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public static final Unit renderBackgroundLocation(Composer composer, int changed) {
        // Same skip rule as renderLocation: low bits equal to 2 mean the body is skipped.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1106701594, changed, -1, "com.teltelin.swagbucksmobile.view.permissionscreen.ComposableSingletons$PermissionComponentKt.lambda$1106701594.<anonymous> (PermissionComponent.kt:212)");
            }
            // Same masks as renderLocation; only the PermissionsData entry differs.
            PermissionComponentKt.PermissionComponent(PermissionsData.BackgroundLocation.INSTANCE, null, composer, 6, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skips exactly as renderLocation does.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public static final Unit renderNotifications(Composer composer, int changed) {
        // For example, changed = 6 gives 6 & 3 = 2, so the body is skipped if getSkipping is true.
        // changed = 1 gives 1, which differs from 2, so the body always runs.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1135033303, changed, -1, "com.teltelin.swagbucksmobile.view.permissionscreen.ComposableSingletons$PermissionComponentKt.lambda$1135033303.<anonymous> (PermissionComponent.kt:196)");
            }
            // Same fixed arguments as the other render methods, with the Notifications entry.
            PermissionComponentKt.PermissionComponent(PermissionsData.Notifications.INSTANCE, null, composer, 6, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Reached only when the low bits equal 2 and the composer is skipping.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public static final Unit renderCamera(Composer composer, int changed) {
        // Same decision as renderNotifications; only the trace key and the PermissionsData entry
        // differ.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1166294571, changed, -1, "com.teltelin.swagbucksmobile.view.permissionscreen.ComposableSingletons$PermissionComponentKt.lambda$1166294571.<anonymous> (PermissionComponent.kt:220)");
            }
            // Draws the Camera entry with the same null argument and fixed masks.
            PermissionComponentKt.PermissionComponent(PermissionsData.Camera.INSTANCE, null, composer, 6, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // Returns Unit so the method fits the Function2 signature of cameraContent.
        return Unit.INSTANCE;
    }
}
