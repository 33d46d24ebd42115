/*
 * Holds two optional key callbacks and routes a platform KeyEvent to them: the preview callback in
 * the pre-dispatch pass and the other in the main pass. Each event is wrapped with
 * ComposeKeyEvent.box before a callback sees it. A callback that is unset reports the event as not
 * consumed.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KeyInputNode extends Modifier.Node implements KeyEventHandler {
    @Nullable
    public Function1<? super ComposeKeyEvent, Boolean> onPreviewKeyEvent;
    @Nullable
    public Function1<? super ComposeKeyEvent, Boolean> onKeyEvent;

    public KeyInputNode(@Nullable Function1<? super ComposeKeyEvent, Boolean> onPreviewKeyEvent, @Nullable Function1<? super ComposeKeyEvent, Boolean> onKeyEvent) {
        this.onPreviewKeyEvent = onPreviewKeyEvent;
        this.onKeyEvent = onKeyEvent;
    }

    @Nullable
    public final Function1<ComposeKeyEvent, Boolean> getOnPreviewKeyEvent() {
        return (Function1<ComposeKeyEvent, Boolean>) this.onPreviewKeyEvent;
    }

    public final void setOnPreviewKeyEvent(@Nullable Function1<? super ComposeKeyEvent, Boolean> onPreviewKeyEvent) {
        this.onPreviewKeyEvent = onPreviewKeyEvent;
    }

    @Nullable
    public final Function1<ComposeKeyEvent, Boolean> getOnKeyEvent() {
        return (Function1<ComposeKeyEvent, Boolean>) this.onKeyEvent;
    }

    public final void setOnKeyEvent(@Nullable Function1<? super ComposeKeyEvent, Boolean> onKeyEvent) {
        this.onKeyEvent = onKeyEvent;
    }

    @Override
    public boolean handlePreKeyEvent(@NotNull KeyEvent event) {
        // The field is copied to a local so that the null check and the call use the same
        // reference even if the setter replaces the field in between.
        Function1<? super ComposeKeyEvent, Boolean> onPreviewKeyEvent = this.onPreviewKeyEvent;
        if (onPreviewKeyEvent != null) {
            return onPreviewKeyEvent.invoke(ComposeKeyEvent.box(event)).booleanValue();
        }
        // With no preview callback, returning false reports the event as not consumed.
        return false;
    }

    @Override
    public boolean handleKeyEvent(@NotNull KeyEvent event) {
        // This uses the same local copy as the preview path, so the check and the call see one
        // reference.
        Function1<? super ComposeKeyEvent, Boolean> onKeyEvent = this.onKeyEvent;
        if (onKeyEvent != null) {
            return onKeyEvent.invoke(ComposeKeyEvent.box(event)).booleanValue();
        }
        return false;
    }
}
