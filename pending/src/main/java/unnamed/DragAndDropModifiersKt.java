/*
 * Exposes Compose drag-and-drop setup as static Java calls. Each method forwards its Modifier and
 * callbacks, in parameter order and without checks, to a foundation draganddrop function and
 * returns that function's Modifier. There is no shared state, so the calls can be made in any
 * order.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import androidx.compose.foundation.ExperimentalFoundationApi;
import kotlin.Deprecated;
import kotlin.ReplaceWith;
import androidx.compose.ui.geometry.Offset;

/**
 * Thin static entry points. Each returns a new Modifier, so callers must keep the returned value,
 * not the one passed in.
 */
public final class DragAndDropModifiersKt {
    /**
     * The target function receives an Offset and returns a DragTransferData; both arguments go on
     * untouched.
     */
    @NotNull
    public static final Modifier dragAndDropTarget(@NotNull Modifier modifier, @NotNull Function1<? super Offset, DragTransferData> target) {
        return androidx.compose.foundation.draganddrop.b.a(modifier, target);
    }

    /**
     * Takes an onDrop callback in addition to what dragAndDropTarget takes, and hands it over
     * ahead of target.
     */
    @NotNull
    public static final Modifier dragAndDropTargetWithCallbacks(@NotNull Modifier modifier, @NotNull Function1<? super DrawingScope, Unit> onDrop, @NotNull Function1<? super Offset, DragTransferData> target) {
        return androidx.compose.foundation.draganddrop.b.b(modifier, onDrop, target);
    }

    /**
     * Deprecated in favor of dragAndDropSource(transferData). onDragStart and transferData are
     * passed through unchanged.
     */
    @Deprecated(message="Replaced by overload with a callback for obtain a transfer data,start detection is performed by Compose itself", replaceWith=@ReplaceWith(expression="Modifier.dragAndDropSource(transferData)", imports={}))
    @ExperimentalFoundationApi
    @NotNull
    public static final Modifier dragAndDropSourceWithDetection(@NotNull Modifier modifier, @NotNull Function1<? super DrawingScope, Unit> onDragStart, @NotNull Function2<? super DragSourceScope, ? super ContinuationHandle<? super Unit>, ? extends Object> transferData) {
        // Calls the dragAndDropSource overload that also takes onDragStart, not the
        // single-argument one named in the replacement.
        return androidx.compose.foundation.draganddrop.DragAndDropSourceKt.dragAndDropSource(modifier, onDragStart, transferData);
    }

}
